/*
 * Shows the score screen for a finished quiz and lets the user share it. onCreate reads the quiz
 * and its Question list from SharedState, walks that list once to build parallel per-question
 * lists, saves them to the local database unless SharedState.resultSaved is set, and fills the
 * title, score, total time and question grid. openQuestionDetails hands a tapped index to
 * ResultDetailsActivity through SharedState. shareResult opens a progress dialog that shareText
 * and showMessage later dismiss, so both need shareResult to have run first.
 */
package org.selmeza.QuizEngine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity {
	
	Lesson quiz;
	String sharedUrl;
	/**
	 * Filled in onCreate in the order of results; answerTexts holds each question's option titles
	 * joined by "<a>", and results is the same list object as SharedState.results.
	 */
	private List answerTexts, results;
	/**
	 * Upload form of the chosen answers: "R" for revealed, "S" for skipped, and for an answered
	 * question one entry per selected option, giving its 0-based position as text.
	 */
	private List selectedIndexes;
	private List correctIndexes;
	private List timesTaken;
	/**
	 * Sum of every question's timeSpent, computed in onCreate and sent as the time taken to finish
	 * the quiz.
	 */
	private double totalTime;
	private List questionTexts, questionPrompts;
	private List questionIds;

	private AdView adView;
	
	private ProgressDialog progressDialog;

	final Context context = this;

	/**
	 * Sends the per-question lists and the quiz fields as one form POST, and ShareUrlFetchHandler
	 * receives the asynchronous response. It relies on the lists that onCreate builds.
	 */
	final void uploadSharedResult() {
		RequestParams params = new RequestParams();
		params.put("cmd", "saveSharedResult");
		params.put("appID", context.getString(R.string.app_id));
		params.put("questionIdArray", questionIds);
		params.put("questionTextArray", questionTexts);
		params.put("questionPromptArray", questionPrompts);
		params.put("answerTextArray", answerTexts);
		params.put("correctAnswersIndexes", correctIndexes);
		params.put("selectedAnswerIndexes", selectedIndexes);
		params.put("timeTakenForEachQuestion", timesTaken);
		params.put("timeTakenToFinishQuiz", Double.valueOf(totalTime));
		params.put("categoryId", quiz.progress);
		params.put("categoryTitle", quiz.title);
		params.put("quizId", quiz.key);
		params.put("quizTitle", quiz.type);
		params.put("appearedOnDate", quiz.date);
		params.put("appearedOnTime", quiz.time);

		AsyncHttpClient webclient = new AsyncHttpClient();
		webclient.post("https://quizhost.example/studentsAPI.php", params,
				new ShareUrlFetchHandler(this));
	}

	/**
	 * Opens the system share chooser with the given text, then dismisses the progress dialog from
	 * shareResult and relabels the button as a repeat share.
	 */
	void shareText(String shareResult) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// The flag clears the chosen sharing app from this task when the task is reset.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,
				context.getString(R.string.RVC_ShareSubject));
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareResult);

		startActivity(Intent.createChooser(sendIntent, "Share Using..."));
		progressDialog.dismiss();
		shareButton.setText(context.getString(R.string.RVC_String_ShareAgain));
	}

	/**
	 * Reports an outcome in a dialog whose single OK button only closes it, and dismisses the
	 * progress dialog opened by shareResult.
	 */
	final void showMessage(String title, String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setNeutralButton("OK", null);

		AlertDialog dialog = alertDialog.create();
		dialog.show();

		progressDialog.dismiss();
	}

	/**
	 * The quiz, result list and tapped index i go through SharedState because
	 * ResultDetailsActivity reads them from there in its onCreate.
	 */
	public void openQuestionDetails(int i) {
		Intent detailsIntent = new Intent(this, ResultDetailsActivity.class);
		SharedState.currentQuiz = quiz;
		SharedState.results = results;
		SharedState.questionIndex = i;
		startActivity(detailsIntent);
	}

	@Override
	public void onBackPressed() {
		// Clears the shared quiz state before leaving. results.clear() empties the very list this
		// screen and the details screen share, so SharedState.results must not be null here.
		SharedState.categoryName = null;
		SharedState.currentQuiz = null;
		SharedState.results.clear();
		SharedState.questionIndex = 0;
		System.gc();

		super.onBackPressed();
	}

	Button shareButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fullscreen theme has to be set before super.onCreate and setContentView to take
		// effect.
		if(SharedState.isPhone){
		    this.setTheme(R.style.Fullscreen);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_layout);
		
		if(SharedState.isPhone){
			// On phones the main layout is stretched to fill its parent; the cast requires the
			// parent's params to be FrameLayout.LayoutParams.
			LinearLayout mainLayout = (LinearLayout)findViewById(R.id.RVC_MainLayout);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mainLayout.getLayoutParams();
			params.width = FrameLayout.LayoutParams.MATCH_PARENT;
			params.height = FrameLayout.LayoutParams.MATCH_PARENT;
			mainLayout.setLayoutParams(params);
		}

		// Configure Monetization
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/colab_light.otf");

		// A banner ad is added only when the full version is not purchased; onPause, onResume and
		// onDestroy test the same flag because adView stays null otherwise.
		if (!SharedState.fullVersionPurchased) {
			adView = new AdView(context);
			adView.setAdUnitId(context.getString(R.string.AdUnitId));
			adView.setAdSize(AdSize.FULL_BANNER);
			adView.setAdListener(new AdEventListener(context));

			RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.RVC_AdContainer);
			adContainer.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		quiz = SharedState.currentQuiz;
		String categoryName = SharedState.categoryName;
		sharedUrl = SharedState.sharedUrl;
		results = SharedState.results;

		TextView titleView = (TextView) findViewById(R.id.resultTitle);
		titleView.setTypeface(typeFace);

		questionIds = new ArrayList<>();
		List correctIds = new ArrayList<>();
		List incorrectIds = new ArrayList<>();
		List revealedIds = new ArrayList<>();
		List skippedIds = new ArrayList<>();
		List timesSpent = new ArrayList<>();
		List selectedAnswerIndexes = new ArrayList<>();

		questionTexts = new ArrayList<>();
		questionPrompts = new ArrayList<>();
		answerTexts = new ArrayList<>();
		correctIndexes = new ArrayList<>();
		selectedIndexes = new ArrayList<>();
		timesTaken = new ArrayList<>();

		// A single pass builds every list, so the entries at one position in questionIds,
		// questionTexts, questionPrompts, answerTexts, correctIndexes and timesTaken all describe
		// the same question.
		for (Question r : (List<Question>) results) {
			questionIds.add(r.id);

			timesSpent.add(r.timeSpent);

			questionTexts.add(r.text);
			questionPrompts.add(r.prompt);

			// correctIndex holds a 1-based correct answer number as text; the upload wants it
			// 0-based, so "3" is sent as "2". Text that is not a number throws
			// NumberFormatException.
			correctIndexes.add(String.valueOf(Integer.parseInt(r.correctIndex) - 1));
			// timesSpent keeps the raw number for the database, while timesTaken keeps the same
			// value as text for the upload.
			timesTaken.add(String.valueOf(r.timeSpent));

			List answerText = new ArrayList<>();
			for (FlagRecord a : r.options) {
				answerText.add(a.title);
			}
			// Option titles "Paris" and "Rome" become "Paris<a>Rome".
			String ansText = TextUtils.join("<a>", answerText);
			answerTexts.add(ansText);

			// Correct and incorrect answers add nothing to selectedIndexes here, because their
			// selections are added below. Any other status counts as skipped but adds no "S".
			switch (r.status) {
			case CORRECT:
				correctIds.add(r.id);
				break;
			case INCORRECT:
				incorrectIds.add(r.id);
				break;
			case REVEALED:
				revealedIds.add(r.id);
				selectedIndexes.add("R");
				break;
			case SKIPPED:
				skippedIds.add(r.id);
				selectedIndexes.add("S");
				break;
			default:
				skippedIds.add(r.id);
				break;
			}

			// Each selected option adds its 0-based position: with the second of three options
			// selected, 1 goes into both lists. An unanswered question adds 777 to the database
			// list only.
			if (r.answered) {
				int index = 0;
				for (FlagRecord a : r.options) {
					if (a.selected) {
						selectedAnswerIndexes.add(index);
						selectedIndexes.add(String.valueOf(index));
					}
					index++;
				}
			} else {
				selectedAnswerIndexes.add(777);
			}
		}

		// Writes to the local database only a result that is not saved yet.
		if (!SharedState.resultSaved) {
			ResultsDbHelper resultsDbHelper = new ResultsDbHelper(this);
			resultsDbHelper.openDatabase();
			resultsDbHelper.saveResult(quiz.key, questionIds, correctIds,
					incorrectIds, revealedIds, skippedIds, timesSpent,
					selectedAnswerIndexes, quiz.date, quiz.time);
			resultsDbHelper.close();
		}
		TextView resultQuizTitle = (TextView) findViewById(R.id.resultQuizTitle);
		resultQuizTitle.setTypeface(typeFace);
		// Only the "Quiz" type shows its number, for example "History : Quiz 3"; other types show
		// only the category and the type.
		if (quiz.type.equals("Quiz")) {
			resultQuizTitle.setText(String.format("%s : %s %d", categoryName,
					quiz.type, quiz.number));
		} else {
			resultQuizTitle.setText(String.format("%s : %s", categoryName,
					quiz.type));
		}

		TextView resultScoreTitle = (TextView) findViewById(R.id.resultScoreTitle);
		resultScoreTitle.setTypeface(typeFace);

		TextView resultScore = (TextView) findViewById(R.id.resultScore);
		resultScore.setTypeface(typeFace);
		resultScore.setText(String.valueOf(correctIds.size()));

		double timeTaken = 0;
		for (Question r : (List<Question>) results) {
			timeTaken = timeTaken + r.timeSpent;
		}
		totalTime = timeTaken;

		TextView resultTimeTakenTitle = (TextView) findViewById(R.id.resultTimeTakenTitle);
		resultTimeTakenTitle.setTypeface(typeFace);
		TextView resultTimeTaken = (TextView) findViewById(R.id.resultTimeTaken);
		resultTimeTaken.setTypeface(typeFace);
		// Minutes and seconds are truncated, so 125.7 seconds shows as 02:05.
		resultTimeTaken.setText(String.format(
				"%02d:%02d",
				(int) (timeTaken / 60.0),
				(int) (timeTaken % 60.0)));

		GridView gridView = (GridView) findViewById(R.id.RVC_ResultGrid);
		int numColumns = gridView.getNumColumns();
		ResultGridAdapter adapter = new ResultGridAdapter(this, results,
				numColumns);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ResultItemClickListener(this));

		shareButton = (Button) findViewById(R.id.RVC_ShareResultButton);
		shareButton.setTypeface(typeFace);
		
		// A null or empty shared URL means there has been no earlier share, so the button offers a
		// first share; otherwise it offers to share again.
		if ((sharedUrl == null) || (sharedUrl.length() <= 0)) {
			shareButton.setText(context.getString(R.string.RVC_String_ShareResult));
		} else {
			shareButton.setText(context.getString(R.string.RVC_String_ShareAgain));
		}
	}

	@Override
	protected void onDestroy() {
		if (!SharedState.fullVersionPurchased) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (!SharedState.fullVersionPurchased) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!SharedState.fullVersionPurchased) {
			adView.resume();
		}
	}

	/**
	 * Shows a progress dialog that can't be cancelled, then checks that the host is reachable on
	 * port 443 before sharing. The callbacks later dismiss the dialog.
	 */
	public void shareResult(View v) {
		progressDialog = ProgressDialog.show(context, "Please Wait...",
				"Preparing the Result for sharing...", true, false);

		new ConnectivityChecker(context, "quizhost.example", 443,
				new ShareUrlCallback(this)).execute(new Void[0]);
	}
}
