package org.selmeza.QuizEngine;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Handles the quiz presentation and interaction with the user
 *
 */
public class QuizActivity extends ListActivity 
{
	/**
	 * Cancelled both when the last question is passed and in onDestroy.
	 */
	Timer timer;
	
	final Context context 		= this;
	/**
	 * Static, so it is shared by all instances. Every onCreate sets it again from a resource.
	 */
	private static boolean useWebView;

	int ticksPerSecond;
	
	/**
	 * timeLimit and timeLeft count ticks, not seconds. There are ticksPerSecond ticks per second.
	 */
	int timeLimit;
	
	QuestionAdapter adapter;
	int timeLeft;
	
	private ViewFlipper			flipper;
	private ImageButton 		quizButton;
	private RelativeLayout 		explainPopup;
	private Button 				explainButton;
	private ImageButton 		answerButton;
	private ImageButton 		previousButton;
	private ImageButton 		nextButton;
	private TextView 			titleView;
	private TextView 			explainText;
	private WebView				explainWeb;
	private ScrollView			explainScroll;
	private Typeface 			typeface;
	private AdView 				adView;

	private List questions = new ArrayList();

	private Boolean explainShown 	= false;
	private Runnable uiUpdater;

	private Question question;
	
	private int questionIndex 		= 0;
	private String lessonName;
	private Lesson lesson;
	


	/**
	 * Force a callback to uiUpdater on the UI thread
	 */
	final void postUiUpdate()
	{
		// java.util.Timer runs its tasks on a background thread, and views may only be changed on
		// the UI thread.
		runOnUiThread(uiUpdater);
	}


	private void hideExplanation()
	{
		explainScroll.setVisibility(View.GONE);
		
		RelativeLayout.LayoutParams params	= (RelativeLayout.LayoutParams) explainPopup.getLayoutParams();
		
		// Collapsed popup is 100 by 65 dp, converted to pixels for the screen density.
		params.width 	= (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
		params.height 	= (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, getResources().getDisplayMetrics());
		
		explainPopup.setLayoutParams(params);
		
		explainPopup.setVisibility(View.GONE);
		
		explainButton.setText("Explain");
		explainShown = false;
		
	}
	private void openResults()
	{
		Intent intent = new Intent(this, ResultActivity.class);
		
		/* Ensure complete data is saved for results */
		SharedState.currentQuiz	= lesson;
		SharedState.results		= questions;
		SharedState.categoryName= lessonName;
		
		startActivity(intent);
		// finish() so that Back from the results screen does not return to a completed quiz.
		finish();
	}
    
	public void explain(View v) 
	{
		if(explainShown)
		{
			hideExplanation();
			return;
		}
		else
		{
			RelativeLayout.LayoutParams params	= 	(RelativeLayout.LayoutParams) explainPopup.getLayoutParams();
			
			
			params.width 						= 	RelativeLayout.LayoutParams.MATCH_PARENT;			
			params.height 						= 	(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
			
			explainPopup.setLayoutParams(params);
			explainScroll.setVisibility(View.VISIBLE);
			explainScroll.scrollTo(0, 0);
			
			if(useWebView)
			{
				explainText.setVisibility(View.GONE);
				
				// The explanation is inserted as raw markup. The CSS classes style tables,
				// fractions and roots written inside it.
				String html = 	"<html>" +
								"<head>" +
								"<style>" +
								"body{font-size:23px; text-align:left; vertical-align:middle;}" +
								"table{border-collapse: collapse;margin-bottom: 30px;font-size: 20px; margin-left: auto; margin-right: auto;}" +
								"td{padding-right: 7px;padding-left: 7px;padding-top: 0;padding-bottom: 0;border: 1px solid #000;vertical-align: top;}" +
								".lsup {display:inline; position:relative; top:-2px; left:-7px}" + 
								".dlsup{display:inline; position:relative; top:-2px; left:-12px}" +
								".olsup {display:inline; position:relative; top:-5px; left:-9px}" +
								".uarr{text-decoration: underline; position:relative; top:1px}" +
								".sqroot{text-decoration: overline}" +
								".mdiv{display: inline-block; height: 1em; position:relative; top:-0.3em}" +
								".tdiv{width: 100%; font-size: 0.8em; border-bottom: 1px solid #000; text-align: center}" +
								".bdiv{width: 100%; font-size: 0.8em; text-align: center}" +
								".sln{white-space:nowrap;}" +
								".idiv{display:inline-block; vertical-align:top}" +
								"#content{height:auto;overflow:auto}" +
								"</style>" +
								"</head>" +
								"<body>" +
								"<div id='content'>"  + question.explanation + "</div>" +
								"</body>" +
								"</html>"
								;

				explainWeb.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
				
			}
			else
			{
				explainWeb.setVisibility(View.GONE);
				explainText.setText(question.explanation);
			}
			explainButton.setText("Hide");
			explainShown = true;
		}

	}
    
    
	public void nextQuestion(View v) 
	{
		// An unanswered question becomes SKIPPED unless its answer was revealed.
		if(!question.answered && question.status != QuestionState.REVEALED)
			question.status		= QuestionState.SKIPPED;
		
		hideExplanation();
		// Converts ticks to seconds. For example, limit 3000 and 1800 left gives 12.0 seconds.
		question.timeSpent	= (timeLimit - timeLeft) / (double) ticksPerSecond;
		questionIndex++;
		
		if(questionIndex < questions.size())
		{
			// Every question restarts from the full limit.
			timeLeft		= timeLimit;
			question 		= (Question)questions.get(questionIndex);
			adapter 		= new QuestionAdapter(this, question, questionIndex);
			
			setListAdapter(adapter);
 
			flipper.setInAnimation(this, AnimationResources.slide_in_from_right);
			flipper.setOutAnimation(this, AnimationResources.slide_out_to_left);
			flipper.showNext();
		}
		else
		{
			// The timer stops before the results open, so no tick reaches a finished quiz.
			timer.cancel();
			openResults();
		}
	}
    
	
	@Override
	public void onBackPressed() 
	{
        stopQuiz(null);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		// setTheme only takes effect if called before super.onCreate.
		if(SharedState.isPhone)
		{
			setTheme(StyleRes.Fullscreen);
		}
		 
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutRes.quiz_layout);
		
		if(SharedState.isPhone)
		{
			/* Remove margins (additional theme) */
			RelativeLayout mainLayout 						= (RelativeLayout) findViewById(IdRes.quizMainLayout);
			// Assumes the main layout's parent is a FrameLayout.
			FrameLayout.LayoutParams layoutParams			= (FrameLayout.LayoutParams)mainLayout.getLayoutParams();
			layoutParams.width								= RelativeLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height								= RelativeLayout.LayoutParams.MATCH_PARENT;
			mainLayout.setLayoutParams(layoutParams);
		}
		
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
		
		useWebView	= context.getResources().getBoolean(BoolResources.UseWebView);
	
		if(!SharedState.fullVersionPurchased)
		{
			adView = new AdView(this);
			adView.setAdUnitId(context.getString(StringRes.AdUnitId));
			adView.setAdSize(AdSize.FULL_BANNER);
			adView.setAdListener(new AdEventListener(this));
	
			((RelativeLayout) findViewById(IdRes.QVC_AdContainer)).addView(adView);
			adView.loadAd(new AdRequest.Builder().build());

		}
		
		
		lesson									= SharedState.currentQuiz;
		lessonName								= SharedState.categoryName;
		// The same list object as SharedState.results, so status changes are recorded there
		// directly.
		questions								= SharedState.results;
		
		quizButton								= (ImageButton) findViewById(IdRes.QVC_QuizButton);
		
		if(lesson.title.equals(context.getString(StringRes.FinalExam)))
		{
			quizButton.setVisibility(View.GONE);
		}
		else if(!SharedState.fullVersionPurchased && lesson.progress > 4)
		{
			quizButton.setImageResource(DrawableRes.quiz_lesson_button_locked);
			quizButton.setEnabled(false);
			quizButton.setAlpha(0.7f);
		}
		else
		{
			quizButton.setImageResource(DrawableRes.quiz_lesson_button);
			quizButton.setEnabled(true);
			quizButton.setAlpha(1f);
		}		
			
		
		titleView								= (TextView) findViewById(IdRes.quizViewTitle);
		
		titleView.setTypeface(typeface);
		
		if(lesson.type.equalsIgnoreCase("Quiz"))
			titleView.setText(String.format("%s : %s %d", lessonName, lesson.type, lesson.number));
		else
			titleView.setText(String.format("%s : %s", lessonName, lesson.type));
		
		explainPopup							= (RelativeLayout) findViewById(IdRes.explainPopup);
		explainScroll							= (ScrollView) findViewById(IdRes.explainScrollView);
		explainText								= (TextView) findViewById(IdRes.QVC_ExplanationText);
		explainText.setTypeface(typeface);		
		
		explainWeb								= (WebView) findViewById(IdRes.QVC_ExplanationWebView);
		explainWeb.setClickable(false);
		explainWeb.setLongClickable(false);
		explainWeb.setFocusable(false);
		explainWeb.setFocusableInTouchMode(false);
		explainWeb.setBackgroundColor(Color.TRANSPARENT);

		explainButton							= (Button) findViewById(IdRes.explainButton);

		// questions must not be empty, or get(0) throws.
		question								= (Question) questions.get(questionIndex);
		adapter									= new QuestionAdapter(this, question, questionIndex);

		setListAdapter(adapter);
		
		flipper									= (ViewFlipper) findViewById(IdRes.quizFlipper);
		
		String title = lesson.type;
		
		ticksPerSecond = 100; 				// 10ms ticks
		
		answerButton   = (ImageButton) findViewById(IdRes.answerButton);
		previousButton = ((ImageButton) findViewById(IdRes.previousButton));
		nextButton = ((ImageButton) findViewById(IdRes.nextButton));
		
		// Exams disable going back and revealing answers. Their limit is 6000 ticks, and timeLeft
		// restarts at that value for every question in nextQuestion and previousQuestion.
		if(title.equalsIgnoreCase(context.getString(StringRes.FinalExamQuiz)) || title.equalsIgnoreCase(context.getString(StringRes.ChapterExam))) 
		{
			previousButton.setEnabled(false);
			previousButton.setAlpha(0.5f);
			answerButton.setEnabled(false);
			answerButton.setAlpha(0.5f);
			
			timeLimit = ticksPerSecond * 60;        // 1 minute total
		}
		else
		{
			timeLimit = SharedState.secondsPerQuestion * ticksPerSecond;
		}

		timeLeft = timeLimit;

		timer = new Timer();
		
		// No initial delay, period 1000 / 100 = 10 ms.
		timer.schedule(new QuizTimerTask(this), 0, 1000 / ticksPerSecond);
		
		uiUpdater = new QuizTickRunnable(this);
		
	}

	@Override
	protected void onDestroy() 
	{
		timer.cancel();
		// adView exists only when the full version was not purchased. The same test guards pause
		// and resume.
		if(!SharedState.fullVersionPurchased)
			adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onListItemClick(ListView parent, View v, int position, long id) 
	{
		// Taps are ignored while the explanation is open.
		if(explainShown)
			return;

		super.onListItemClick(parent, v, position, id);
		
		// A second tap clears the earlier selection before the new one is recorded.
		if(question.answered)
		{
			question.answered 	= false;
			question.status 	= QuestionState.RESET;
			
			for(int i = 0; i < question.options.size(); i++)
			{
				FlagRecord option = question.options.get(i);
				option.selected 	= false;
			}
		}
		
		// After a reveal, a tap records no answer and only moves on.
		if(question.status != QuestionState.REVEALED)
		{
			question.answered 	= true;
			
			// Option i is shown at list row i + 1, hence position - 1.
			question.options.get(position - 1).selected = true;
			
			question.status		= question.options.get(position - 1).correct? QuestionState.CORRECT: QuestionState.INCORRECT;
		}
				
		// Answering advances straight to the next question.
		nextQuestion(v);
	}

	boolean paused = false;

	@Override
	protected void onPause() 
	{
		if(!SharedState.fullVersionPurchased)
			adView.pause();
		
		paused = true;
		
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		if(paused) 
		{
			paused 	= false;
		}
		
		if(!SharedState.fullVersionPurchased)
			adView.resume();
	
	}
	

	@Override
	protected void onStart() 
	{
		super.onStart();
	}
	
	public void previousQuestion(View v)
	{
		questionIndex--;
		
		if(questionIndex >= 0)
		{
			timeLeft		= timeLimit;
			question 		= (Question)questions.get(questionIndex);
			adapter 		= new QuestionAdapter(this, question, questionIndex);
			
			setListAdapter(adapter);
			
			flipper.setInAnimation(this, AnimationResources.slide_in_from_left);
			flipper.setOutAnimation(this, AnimationResources.slide_out_to_right);
			flipper.showPrevious();
		}
		else
		{
			// Clamped so the index never stays below zero.
			questionIndex = 0; 
			Toast.makeText(this, "Reached at the First Question", Toast.LENGTH_SHORT).show();
		}
	}
	
    
	public void showAnswer(View v)
	{
		((Question) questions.get(questionIndex)).status = QuestionState.REVEALED;
		question.answered										= false;
		for(int i = 0; i < question.options.size(); i++)
		{
			FlagRecord option = question.options.get(i);
			option.selected 	= false;
		}
		
		adapter.showAnswer();
		
		// The explain popup appears only when there is explanation text.
		if(question.explanation.length() > 0)
			explainPopup.setVisibility(View.VISIBLE);
		
	}
    
    
	public void showLesson(View v) 
	{    	
		SharedState.lessonKey	= lesson.lessonKey;
        Intent i = new Intent(this, LessonActivity.class);
        startActivity(i);
	}
    
    
	/**
	 * Back routes here too. The dialog cannot be dismissed without choosing Yes or No.
	 */
	public void stopQuiz(View v)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
			// set title
    		alertDialogBuilder.setTitle("Quit Alert!");
    		
		// set dialog message
		alertDialogBuilder
			.setMessage("Do you really want to Quit the Quiz ?")
			.setCancelable(false)
			.setPositiveButton("Yes",new QuizExitListener(this))
			.setNegativeButton("No",new QuizCancelListener(this));
			
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
	
			// show it
			alertDialog.show();
    }
}
