/*
 * Phone detail screen for the quiz stored in SharedState.currentQuiz. onCreate sets the titles,
 * loads the quiz's result counts into a chart, enables the history button when there is more than
 * one data point, and adds an ad banner when the full version is not owned. onStart recomputes the
 * question limits and resets the slider each time the screen becomes visible. startQuiz shuffles
 * the question ids, loads the chosen questions and passes them to QuizActivity through
 * SharedState, then closes this screen. Preferences come from the file named after
 * PhoneMasterActivity, so the timer setting is shared with that screen.
 */
package org.selmeza.QuizEngine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.achartengine.GraphicalView;

public class PhoneDetailsActivity extends Activity {
    final Context context = this;


    private TextView titleView, quizTitleView, startButton;
    TextView chooseLabel;
    private SeekBar questionSlider;

    int maxQuestions, freeQuestions, questionCount;
    
    private LinearLayout graphContainer;
    private ImageButton historyButton;    

    private Lesson quiz;
    private String quizName;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private ChartBuilder graph;
    private GraphicalView graphView;

    private AdView adView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.phone_detail_layout);
        // Opening preferences by PhoneMasterActivity's simple name reads the same file that
        // activity uses, including timerValue.
        prefs = getSharedPreferences(PhoneMasterActivity.class.getSimpleName(), MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Load custom fonts
        Typeface font_reg = Typeface.createFromAsset(getAssets(), "fonts/colab_light.otf");

        // The banner exists only when the full version is not owned. onDestroy, onPause and
        // onResume check the same flag before using adView.
        if (!SharedState.fullVersionPurchased) {
            // Create a ad view
            adView = new AdView(context);
            adView.setAdUnitId(context.getString(StringRes.AdUnitId));
            adView.setAdSize(AdSize.FULL_BANNER);
            adView.setAdListener(new AdEventListener(context));

            RelativeLayout adContainer = (RelativeLayout) findViewById(IdRes.SQVC_AdContainer);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        quiz = SharedState.currentQuiz;
        quizName = SharedState.categoryName;

        titleView = (TextView) findViewById(IdRes.SQVC_ViewTitle);
        titleView.setTypeface(font_reg);
        titleView.setText(quizName);
        
        quizTitleView = (TextView) findViewById(IdRes.SQVC_QuizTitle);
        quizTitleView.setTypeface(font_reg);

        // The comparison is case sensitive. Type "Quiz" with number 3 shows "Quiz 3", and any
        // other type shows the type text alone.
        if (quiz.type.equals("Quiz")) {
            quizTitleView.setText(String.format("%s %d", quiz.type, quiz.number));
        } else {
            quizTitleView.setText(quiz.type);
        }
        
        graphContainer = (LinearLayout) findViewById(IdRes.SQVC_GraphViewContainer);
        historyButton = (ImageButton) findViewById(IdRes.SQVC_AttemptsHistoryButton);
        
        chooseLabel = (TextView) findViewById(IdRes.SQVC_ChooseLabel);
        chooseLabel.setTypeface(font_reg);
        
        startButton = (Button) findViewById(IdRes.SQVC_StartQuizButton);
        startButton.setTypeface(font_reg);
        
        questionSlider = (SeekBar) findViewById(IdRes.SQVC_QuestionSlider);        
        questionSlider.setOnSeekBarChangeListener(new ChooseSeekBarListener(this));

        ResultsDbHelper rdh = new ResultsDbHelper(context);
        rdh.openDatabase();
        List<double[]> data = rdh.getQuizResultCounts(quiz.key);
        rdh.close();

        graph = new ChartBuilder();
        graph.setData(data);
        graphView = graph.buildChart(context);

        // Any earlier chart is removed so the container holds just the new one.
        if (graphContainer.getChildCount() > 0) {
            graphContainer.removeAllViews();
        }
        graphContainer.addView(graphView);

        // The history button is enabled when the first data series has more than one point.
        // Otherwise it is disabled and dimmed to 0.4 alpha. An empty result list would make get(0)
        // throw.
        double[] lastPoints = data.get(0);
        if (lastPoints.length > 1) {
            historyButton.setEnabled(true);
            historyButton.setAlpha(1.0f);
        } else {
            historyButton.setEnabled(false);
            historyButton.setAlpha(0.4f);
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

    @Override
    protected void onStart() {
        super.onStart();
        String type = quiz.type;
        if (type.equalsIgnoreCase(context.getString(StringRes.FinalExamQuiz)) || type.equalsIgnoreCase(context.getString(StringRes.ChapterExam))) {
            // Exams are capped at the smaller of the resource limit and the real question count.
            // For example, a limit of 50 with 30 questions gives 30.
            maxQuestions = Math.min(context.getResources().getInteger(IntegerRes.MaxQuestionsForMainQuizzes), quiz.questions.size());
        } else {
            maxQuestions = quiz.questions.size();
        }

        if (SharedState.fullVersionPurchased) {
            freeQuestions = quiz.questionCount;
        } else {
            // Without the full version, the free allowance is fixed at 5 whatever questionCount
            // the quiz holds.
            freeQuestions = 5;
        }

        // The slider runs from 0 to maxQuestions and starts at half of it, using integer division,
        // so 31 gives 15. A change in value is reported to ChooseSeekBarListener.
        questionSlider.setMax(maxQuestions);
        questionSlider.setProgress(maxQuestions/2);
    }

    public void showAttemptHistory(View v) {

        int quizId = quiz.key;
        int quizNumber = quiz.number;

        ResultsDbHelper rdh = new ResultsDbHelper(context);
        rdh.openDatabase();
        List<ScoreRecord> attempts = rdh.getResultAttempts(quizId, quizNumber);
        rdh.close();

        SharedState.attempts = attempts;

        Intent intent = new Intent(this, AttemptsActivity.class);
        startActivity(intent);
    }

    public void startQuiz(View v) {

        List<Integer> questions = new ArrayList<Integer>();
        // Shuffles the quiz's own list in place, and the first questionCount ids are loaded.
        // questionCount above the list size makes get() throw.
        Collections.shuffle(quiz.questions);

        for (int i = 0; i < questionCount; i++) {
            questions.add(quiz.questions.get(i));
        }
        QuizDatabase qdb = new QuizDatabase(context);
        
        qdb.openDatabase();
        List quizData = qdb.loadQuestions(questions);
        qdb.close();

        // No Locale is passed, so month names follow the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String currentDate = format.format(new Date());
        String currentTime = timeFormat.format(new Date());

        quiz.date = currentDate;
        quiz.time = currentTime;

        int seconds = prefs.getInt("timerValue", context.getResources().getInteger(IntegerRes.DefaultTimePerQuestion));
        Intent intent = new Intent(this, QuizActivity.class);
        SharedState.currentQuiz = quiz;
        SharedState.categoryName = quizName;
        SharedState.results = quizData;
        SharedState.secondsPerQuestion = seconds;
        SharedState.resultSaved = false;
        SharedState.sharedUrl = "";

        startActivity(intent);
        // Finishing here means Back from the quiz skips this screen.
        finish();
    }
}
