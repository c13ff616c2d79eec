/*
 * The banner ad exists only when the full version is not purchased, and every lifecycle method
 * repeats that flag check before touching adView. A tap parses the attempt's stored strings into
 * lists, reloads the questions and the quiz, and restores each question's status, chosen option
 * and time. ResultActivity receives no intent extras: everything it gets travels through
 * SharedState fields set just before startActivity.
 */
package org.selmeza.QuizEngine;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists past attempts from SharedState.attempts. Tapping one rebuilds that quiz result and
 * opens ResultActivity.
 */
public class AttemptsActivity extends ListActivity {

  private Context context = this;
  private AdView adView;

  private AttemptListAdapter adapter;
  private List <ScoreRecord> attempts;

  //***********************************************************************************
  @Override
  public void onBackPressed() {
    // The shared list is cleared only on back. Leaving by opening a result keeps it for the return
    // trip.
    SharedState.attempts = null;
    super.onBackPressed();
  }

  //***********************************************************************************
  @SuppressWarnings("deprecation")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme has to be set before super.onCreate and setContentView, or it is not applied.
    if(SharedState.isPhone) setTheme(R.style.Fullscreen);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.attempt_history_layout);
    if(SharedState.isPhone) {
      LinearLayout layout = (LinearLayout) findViewById(R.id.AVC_MainLayout);
      // The cast requires the layout's parent to be a FrameLayout. On phones the layout is
      // stretched to fill it.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
      params.width = FrameLayout.LayoutParams.MATCH_PARENT;
      params.height = FrameLayout.LayoutParams.MATCH_PARENT;
      layout.setLayoutParams(params);
    }
    if(!SharedState.fullVersionPurchased) {
      // Google's Advertisement ...
      adView = new AdView(context);
      adView.setAdUnitId(context.getString(R.string.AdUnitId));
      adView.setAdSize(AdSize.FULL_BANNER);
      adView.setAdListener(new AdEventListener(context));
      RelativeLayout layout = (RelativeLayout) findViewById(R.id.AVC_AdContainer);
      layout.addView(adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    }

    // The adapter and the tap handler share this same list, so a list position indexes it
    // directly.
    attempts = SharedState.attempts;

    final Typeface colabLightFont = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
    // Set the Title of the Activity
    TextView titleTextView = (TextView) findViewById(R.id.AVC_ViewTitle);
    titleTextView.setTypeface(colabLightFont);
    titleTextView.setText(R.string.AVC_String_ViewTitle);

    adapter = new AttemptListAdapter(context, attempts);
    setListAdapter(adapter);
  }

  //***********************************************************************************
  @Override
  protected void onDestroy() {
    if(!SharedState.fullVersionPurchased) adView.destroy();
    super.onDestroy();
  }

  //***********************************************************************************
  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);
    // attempt.resultId is the key passed to getResultById.
    ScoreRecord attempt = attempts.get(position);
    ResultsDbHelper dbHelper = new ResultsDbHelper(context);
    // The database stays open only for this single lookup.
    dbHelper.openDatabase();
    ResultRecord attemptRecord = dbHelper.getResultById(attempt.resultId);
    dbHelper.close();

    List <Integer> questionIds = new ArrayList <Integer> ();
    // Empty strings are skipped because splitting an empty string gives one empty element, which
    // Integer.valueOf would reject. Angle brackets are stripped, so "<12>,<5>" yields 12 and 5.
    if(attemptRecord.questionIds.length() > 0) {
      String[] numbers = attemptRecord.questionIds.split(",");
      for(String number : numbers)
        questionIds.add(Integer.valueOf(number.replace("<", "").replace(">", "")));
    }

    List <Integer> correctAnswerIds = new ArrayList <Integer> ();
    if(attemptRecord.correctIds.length() > 0) {
      String[] numbers = attemptRecord.correctIds.split(",");
      for(String number : numbers)
        correctAnswerIds.add(Integer.valueOf(number.replace("<", "").replace(">", "")));
    }

    List <Integer> incorrectAnswerIds = new ArrayList <Integer> ();
    if(attemptRecord.incorrectIds.length() > 0) {
      String[] numbers = attemptRecord.incorrectIds.split(",");
      for(String number : numbers)
        incorrectAnswerIds.add(Integer.valueOf(number.replace("<", "").replace(">", "")));
    }

    List <Integer> revealedIds = new ArrayList <Integer> ();
    if(attemptRecord.revealedIds.length() > 0) {
      String[] numbers = attemptRecord.revealedIds.split(",");
      for(String number : numbers)
        revealedIds.add(Integer.valueOf(number.replace("<", "").replace(">", "")));
    }

    List <Integer> skippedIds = new ArrayList <Integer> ();
    if(attemptRecord.skippedIds.length() > 0) {
      String[] numbers = attemptRecord.skippedIds.split(",");
      for(String number : numbers)
        skippedIds.add(Integer.valueOf(number.replace("<", "").replace(">", "")));
    }

    List <Double> timeSpentIds = new ArrayList <Double> ();
    // Times and selected indexes are parsed as plain numbers, without bracket stripping.
    if(attemptRecord.timesTaken.length() > 0) {
      String[] numbers = attemptRecord.timesTaken.split(",");
      for(String number : numbers)
        timeSpentIds.add(Double.valueOf(number));
    }

    List <Integer> selectedOptionIds = new ArrayList <Integer> ();
    if(attemptRecord.selectedIndexes.length() > 0) {
      String[] numbers = attemptRecord.selectedIndexes.split(",");
      for(String number : numbers)
        selectedOptionIds.add(Integer.valueOf(number));
    }

    // Get the details from the Quiz and its questions ...
    QuizDatabase quizDatabase = new QuizDatabase(context);
    quizDatabase.openDatabase();
    // Questions come back from loadQuestions, so their order may differ from questionIds. That is
    // why positions are looked up below.
    List <Question> questions = quizDatabase.loadQuestions(questionIds);
    Lesson quiz = quizDatabase.loadQuiz(attemptRecord.quizId);
    quizDatabase.close();

    // The stored date and time replace the values loaded with the quiz.
    quiz.date = attemptRecord.date;
    quiz.time = attemptRecord.time;

    for(Question question : questions) {
      // Precedence is revealed, then skipped, then incorrect, then correct. A question in none of
      // these lists keeps the status it was loaded with.
      if(revealedIds.contains(question.id)) question.status = QuestionState.REVEALED;
      else if(skippedIds.contains(question.id)) question.status = QuestionState.SKIPPED;
      else if(incorrectAnswerIds.contains(question.id)) question.status = QuestionState.INCORRECT;
      else if(correctAnswerIds.contains(question.id)) question.status = QuestionState.CORRECT;

      // Only answered questions mark their chosen option. selectedOptionIds and timeSpentIds follow
      // the saved question order, so each question reads them at its position in questionIds.
      int index = questionIds.indexOf(question.id);
      if((question.status != QuestionState.REVEALED) && (question.status != QuestionState.SKIPPED)) {
        question.answered = true;
        // The selected value is an option position, used as an index into question.options.
        question.options.get(selectedOptionIds.get(index)).selected = true;
      }
      question.timeSpent = timeSpentIds.get(index);
    }
    quiz.number = attempt.quizNumber;
    // quiz.questions receives the id list in its stored order.
    quiz.questions = questionIds;

    // Launch the Result screen ...
    Intent intent = new Intent(context, ResultActivity.class);
    SharedState.currentQuiz = quiz;
    SharedState.results = questions;
    SharedState.categoryName = quiz.title;
    SharedState.sharedUrl = attemptRecord.sharedUrl;
    // Set to true, since this result was read back from the results database.
    SharedState.resultSaved = true;
    startActivity(intent);
  }

  //***********************************************************************************
  @Override
  protected void onPause() {
    // The pause happens before super.onPause, while onResume resumes only after super.onResume.
    if(!SharedState.fullVersionPurchased) adView.pause();
    super.onPause();
  }

  //***********************************************************************************
  @Override
  protected void onResume() {
    super.onResume();
    if(!SharedState.fullVersionPurchased) adView.resume();
  }
}
