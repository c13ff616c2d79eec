/*
 * Steps through a finished quiz one question at a time. onCreate takes the result list, start
 * index and quiz from SharedState and shows that question's answers through a
 * QuestionHistoryAdapter. nextQuestion and previousQuestion move currentIndex by one, build a
 * fresh adapter, animate the flipper in the matching direction and scroll the list back to the
 * top. Each button is dimmed and disabled on reaching its end of the list, and re-enabled once the
 * user moves back.
 */
package org.selmeza.QuizEngine;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.List;

public class ResultDetailsActivity extends ListActivity {
	private List results;
	private int currentIndex;
	private Question currentResult;
	private QuestionHistoryAdapter answerAdapter;
	private Lesson quiz;
	private ViewFlipper questionFlipper;
	private final Context context = this;
	private ImageButton nextButton, previousButton;
	
	public void nextQuestion(View v){
		
		currentIndex = currentIndex+1;
		// A step past the end is undone: with 10 results at index 9, next makes the index 10,
		// which fails this check, so it goes back to 9 and a toast is shown.
		if(currentIndex<results.size()){
			if(!previousButton.isEnabled()){
				previousButton.setEnabled(true);
				previousButton.setAlpha(1.0f);
			}
			currentResult = (Question) results.get(currentIndex);
			answerAdapter = new QuestionHistoryAdapter(this, currentResult, currentIndex);
			setListAdapter(answerAdapter);
					
			questionFlipper.setInAnimation(this, AnimationResources.slide_in_from_right);
			questionFlipper.setOutAnimation(this, AnimationResources.slide_out_to_left);
			questionFlipper.showNext();
			getListView().smoothScrollToPosition(0);
			// Reaching the last index disables next at half opacity; previousQuestion re-enables
			// it.
			if(currentIndex == results.size()-1){
				nextButton.setEnabled(false);
				nextButton.setAlpha(0.5f);
			}
		}else{
			currentIndex = results.size()-1;			
			Toast.makeText(this, "Reached at the Last Question", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	public void previousQuestion(View v){
		currentIndex = currentIndex-1;
		// Mirrors nextQuestion: at index 0, previous gives -1, which is reset to 0 with a toast.
		if(currentIndex>=0){
			if(!nextButton.isEnabled()){
				nextButton.setEnabled(true);
				nextButton.setAlpha(1.0f);
			}
			currentResult = (Question) results.get(currentIndex);
			answerAdapter = new QuestionHistoryAdapter(this, currentResult, currentIndex);
			setListAdapter(answerAdapter);
					
			questionFlipper.setInAnimation(this, AnimationResources.slide_in_from_left);
			questionFlipper.setOutAnimation(this, AnimationResources.slide_out_to_right);
			questionFlipper.showPrevious();
			getListView().smoothScrollToPosition(0);
			if(currentIndex == 0){
				previousButton.setEnabled(false);
				previousButton.setAlpha(0.5f);
			}
		}else{
			currentIndex = 0;			
			Toast.makeText(this, "Reached at the First Question", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(SharedState.isPhone){
		    this.setTheme(R.style.Fullscreen);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_details_layout);
		
		// On phones the main layout is stretched to fill its parent, and the cast requires the
		// parent's params to be FrameLayout.LayoutParams.
		if(SharedState.isPhone){
			LinearLayout mainLayout = (LinearLayout)findViewById(R.id.RDVC_MainLayout);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mainLayout.getLayoutParams();
			params.width = FrameLayout.LayoutParams.MATCH_PARENT;
			params.height = FrameLayout.LayoutParams.MATCH_PARENT;
			mainLayout.setLayoutParams(params);
		}
		
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
		TextView titleView = (TextView)findViewById(R.id.resultDetailsViewTitle);
		titleView.setTypeface(typeFace);
		
		previousButton = (ImageButton)findViewById(R.id.resultDetailsPreviousButton);
		nextButton = (ImageButton)findViewById(R.id.resultDetailsNextButton);

		currentIndex = SharedState.questionIndex;
		quiz = SharedState.currentQuiz;
		results = SharedState.results;

		// SharedState.questionIndex must be a valid position in SharedState.results, or get
		// throws.
		currentResult = (Question) results.get(currentIndex);
		answerAdapter = new QuestionHistoryAdapter(this, currentResult, currentIndex);
		setListAdapter(answerAdapter);
		
		questionFlipper = (ViewFlipper)findViewById(R.id.resultDetailsFlipper);
	}

	/**
	 * Taps on answer rows are ignored.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	}
}
