/*
 * Tablet screen that lists lesson categories and shows details for the selected one. onCreate
 * loads the categories from the quiz database, makes sure the results database exists, and puts
 * the categories into the list adapter. If the full version is not purchased, it also creates an
 * ad banner. Clicking an open row picks selectedQuiz, works out its question limits, builds a
 * results chart and starts a flip animation; clicking a locked row opens the purchase screen.
 * startQuiz draws question ids from the selected quiz and passes everything to QuizActivity
 * through static SharedState fields rather than intent extras.
 */
package org.selmeza.QuizEngine;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.achartengine.GraphicalView;

public class CategoryActivity extends ListActivity {
    /**
     * Alias for this activity, used for resource lookups and to build the database helpers, the
     * chart and the ad view.
     */
    final Context context = this;

    /**
     * Row last chosen through onListItemClick. onResume replays a click on this row to rebuild the
     * detail pane, and both values start at row 0.
     */
    int selectedPosition = 0;
    long selectedId = 0;

    CategoryAdapter adapter;

    SeekBar questionSlider;

    TextView titleView, quizTitleView, chooseLabel;
    private TextView startButton;
    private ImageButton settingsButton, infoButton;
    ImageButton historyButton;

    /**
     * startQuiz copies questionCount ids from the shuffled list, so questionCount must not exceed
     * selectedQuiz.questions.size() or get() throws.
     */
    int maxQuestions, freeQuestions, questionCount;

    RelativeLayout adContainer, mainLayout;
    private RelativeLayout buyFullView, logoView;
    LinearLayout graphContainer;
    AdView adView;

    Lesson selectedQuiz;
    private ArrayList<Lesson> categories;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private ChartBuilder graph;
    GraphicalView chart;


    /**
     * Writes validLicense as true to this activity's preferences and commits synchronously before
     * returning.
     */
    public void markLicenseValid() {
        prefsEditor.putBoolean("validLicense", true);
        prefsEditor.commit();
    }

    public void openUrl(String url) {
        Uri webpage = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(launchBrowser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.tablet_layout);
        
        // getPreferences uses a file private to this activity. The same store holds the timerValue
        // read by showSettings and startQuiz.
        prefs = getPreferences(MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // mark the license as valid
        markLicenseValid();

        // Load custom fonts
        Typeface font_reg = Typeface.createFromAsset(getAssets(), "fonts/colab_light.otf");
        
        buyFullView = (RelativeLayout) findViewById(IdRes.CVC_BuyFullView);
        logoView = (RelativeLayout) findViewById(IdRes.CVC_LogoView);
        
        adContainer = (RelativeLayout) findViewById(IdRes.SQVC_AdContainer);
        // adView is created only in the else branch. onDestroy, onPause, onResume and startQuiz
        // check the same flag before touching it.
        if (SharedState.fullVersionPurchased) {
            buyFullView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
        } else {
            buyFullView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            
            Button buyButton = (Button) findViewById(IdRes.CVC_BuyFullButton);
            buyButton.setTypeface(font_reg);

            // Create a ad view
            adView = new AdView(context);
            adView.setAdUnitId(context.getString(StringRes.AdUnitId));
            adView.setAdSize(AdSize.FULL_BANNER);
            adView.setAdListener(new AdEventListener(context));

            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        mainLayout = (RelativeLayout) findViewById(IdRes.SQVC_MainLayout);

        settingsButton = (ImageButton) findViewById(IdRes.CVC_SettingsButton);
        infoButton = (ImageButton) findViewById(IdRes.CVC_InfoButton);

        ((TextView) findViewById(IdRes.CVC_CategoryTitle)).setTypeface(font_reg);

        titleView = (TextView) findViewById(IdRes.SQVC_ViewTitle);
        titleView.setTypeface(font_reg);
        
        quizTitleView = (TextView) findViewById(IdRes.SQVC_QuizTitle);
        quizTitleView.setTypeface(font_reg);
        
        graphContainer = (LinearLayout) findViewById(IdRes.SQVC_GraphViewContainer);
        historyButton = (ImageButton) findViewById(IdRes.SQVC_AttemptsHistoryButton);
        
        chooseLabel = (TextView) findViewById(IdRes.SQVC_ChooseLabel);
        chooseLabel.setTypeface(font_reg);
        
        startButton = (Button) findViewById(IdRes.SQVC_StartQuizButton);
        startButton.setTypeface(font_reg);
        
        questionSlider = (SeekBar) findViewById(IdRes.SQVC_QuestionSlider);        
        questionSlider.setOnSeekBarChangeListener(new CategoryProgressListener(this));
        
        // A failure in prepareDatabase is only logged, and openDatabase and loadCategories still
        // run afterwards.
        QuizDatabase qdb = new QuizDatabase(context);
        try {
            qdb.prepareDatabase();
        } catch (IOException e) {
            Log.e("SelmeZa", "Unable to create Quiz database", e);
        } 
        qdb.openDatabase();
        categories = qdb.loadCategories();
        qdb.close();

        // The helper is closed right away. Every later method that reads results opens a fresh
        // ResultsDbHelper and closes it when done.
        ResultsDbHelper rdh = new ResultsDbHelper(context);
        try {
            rdh.ensureDatabaseCopied();
        } catch (IOException e) {
            Log.e("SelmeZa", "Unable to create Result database", e);
        } 
        rdh.close();

        adapter = new CategoryAdapter(this, categories);
        setListAdapter(adapter);

        graph = new ChartBuilder();
    }

    @Override
    protected void onDestroy() {
        if (!SharedState.fullVersionPurchased) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // A row responds if the full version is owned or the lesson is unlocked or accessible. Any
        // other row sends the user to the purchase screen.
        if (SharedState.fullVersionPurchased || categories.get(position).unlocked || categories.get(position).accessible) {
            selectedQuiz = categories.get(position);
            this.selectedPosition = position;
            this.selectedId = id;

            String type = selectedQuiz.type;
            // The two exam types, compared without regard to case, take their limit from an
            // integer resource. Every other type allows all of its questions.
            if (type.equalsIgnoreCase(context.getString(StringRes.FinalExamQuiz)) || type.equalsIgnoreCase(context.getString(StringRes.ChapterExam))) {
                maxQuestions = context.getResources().getInteger(IntegerRes.MaxQuestionsForMainQuizzes);
            } else {
                maxQuestions = selectedQuiz.questions.size();
            }

            freeQuestions = selectedQuiz.questionCount;
            ResultsDbHelper rdh = new ResultsDbHelper(context);
            rdh.openDatabase();
            // Result counts are looked up by the quiz key and become the chart data. The same list
            // is also handed to the animation listener below.
            List<double[]> data = rdh.getQuizResultCounts(selectedQuiz.key);
            rdh.close();

            graph.setData(data);
            chart = graph.buildChart(context);

            // Rotates the main layout from 0 to -90 degrees over 300 ms, and fillAfter keeps the
            // final frame. CategoryAnimationListener gets this activity and the result data to act
            // on the animation's events.
            FlipAnimation showVerse = new FlipAnimation(0, -90, 384, 0, 0, true);
            showVerse.setDuration(300);
            showVerse.setFillAfter(true);
            showVerse.setAnimationListener(new CategoryAnimationListener(this, data));

            mainLayout.startAnimation(showVerse);
        } else {
            // prompt Buy
            showBuyFullView(null);
        }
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

        // debugMode is cleared first, so this block runs once per time the flag is set. If the
        // full version is owned, it reloads categories, clears saved results, swaps the banner for
        // the logo and confirms with a dialog.
        if (SharedState.debugMode) {
            SharedState.debugMode = false;

            if (SharedState.fullVersionPurchased) {
                QuizDatabase db = new QuizDatabase(this);
                db.openDatabase();
                categories = db.loadCategories();
                db.close();

                ResultsDbHelper rdh = new ResultsDbHelper(this);
                rdh.openDatabase();
                rdh.clearResults();
                rdh.close();

                buyFullView.setVisibility(View.GONE);
                logoView.setVisibility(View.VISIBLE);

                AlertDialog.Builder alert = new AlertDialog.Builder( this );
                alert.setMessage("Full version Unlocked Successfully!");
                alert.setNeutralButton("OK",null);
                alert.create().show();
            }
        }

        // After refreshing the adapter, replays a click on the last selected row so the detail
        // pane matches the reloaded data.
        adapter.refresh();
        getListView().performItemClick(getListView(), this.selectedPosition, this.selectedId);
        
        // Makes the banner visible again and resumes it, undoing the pause and hiding done in
        // startQuiz.
        if (!SharedState.fullVersionPurchased) {
            adView.setVisibility(View.VISIBLE);
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs before onResume, so on first launch row 0 is clicked here and then clicked
        // again by onResume through selectedPosition 0.
        getListView().performItemClick(getListView(), 0, 0);
    }

    public void openFacebook(View v) {
        openUrl(context.getString(StringRes.Facebook));
    }

    public void openTwitter(View v) {
        openUrl(context.getString(StringRes.Twitter));
    }

    /**
     * Loads attempts for the selected quiz's key and number and hands them to AttemptsActivity
     * through SharedState.attempts. It needs a prior row click, because selectedQuiz starts null.
     */
    public void showAttemptHistory(View v) {

        int quizId = selectedQuiz.key;
        int quizNumber = selectedQuiz.number;

        ResultsDbHelper rdh = new ResultsDbHelper(context);
        rdh.openDatabase();
        List<ScoreRecord> attempts = rdh.getResultAttempts(quizId, quizNumber);
        rdh.close();

        SharedState.attempts = attempts;

        Intent intent = new Intent(this, AttemptsActivity.class);
        startActivity(intent);
    }

    public void showBuyFullView(View v) {
        Intent intent = new Intent(this, BuyFullVersion.class);
        startActivity(intent);
    }

    /**
     * Inflates info_layout with the infoView layout as root and shows it in a focusable popup with
     * a transparent background. The size comes from dimension resources, x is fixed at 293 px and
     * y sits 10 px below the title bar height.
     */
    public void showInfo(View v) {
        RelativeLayout mainLayout = (RelativeLayout) findViewById(IdRes.infoView);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(LayoutRes.info_layout, mainLayout);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popupView);

        popupWindow.setWidth((int) context.getResources().getDimension(DimenRes.SIL_LayoutWidth));
        popupWindow.setHeight((int) context.getResources().getDimension(DimenRes.SIL_LayoutHeight));
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int pH = (int) context.getResources().getDimension(DimenRes.TitleBarHeight);

        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 293, pH+10);
    }

    public void showLesson(View v) {
        // The clicked view sits three levels below the list row, so the code walks up three
        // parents before asking the ListView for the row position.
        RelativeLayout item = (RelativeLayout) v.getParent().getParent().getParent();
        int pos = getListView().getPositionForView(item);

        Lesson quiz = categories.get(pos);
        String lessonFile = quiz.lessonKey;
        int quizNum = quiz.progress;

        // Without the full version, only lessons whose progress is below 5 open. For example,
        // progress 4 opens LessonActivity and progress 5 opens the purchase screen.
        if (SharedState.fullVersionPurchased || quizNum < 5) {
            SharedState.lessonKey = lessonFile;
            Intent intent = new Intent(this, LessonActivity.class);
            startActivity(intent);
        } else {
            showBuyFullView(v);
        }
    }

    public void showSettings(View v) {

        RelativeLayout mainLayout = (RelativeLayout) findViewById(IdRes.settingsView);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(LayoutRes.settings_layout, mainLayout);
        
        // timerValue holds seconds per question. For example, 95 gives 95 / 60 = 1 and 95 % 60 =
        // 35, shown as "1min 35sec". The slider maximum of 180 allows up to three minutes.
        int timerValue = prefs.getInt("timerValue", context.getResources().getInteger(IntegerRes.DefaultTimePerQuestion));
        int mins = timerValue / 60;
        int seconds = timerValue % 60;

        SeekBar timerSlider = (SeekBar) popupView.findViewById(IdRes.timerSlider);
        timerSlider.setMax(180);
        timerSlider.setProgress(timerValue);

        TextView timerLabel = (TextView) popupView.findViewById(IdRes.timerValueLabel);
        timerLabel.setText(mins + "min " + seconds + "sec");
        timerSlider.setOnSeekBarChangeListener(new TimerSeekListener(this, timerLabel));

        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popupView);

        popupWindow.setWidth((int) context.getResources().getDimension(DimenRes.SIL_LayoutWidth));
        popupWindow.setHeight((int) context.getResources().getDimension(DimenRes.SIL_LayoutHeight));
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int pH = (int) context.getResources().getDimension(DimenRes.TitleBarHeight);

        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY , 10, pH+10);
        
        Button reset = (Button) popupView.findViewById(IdRes.resetProgressButton);
        // The reset listener gets both this activity and the popup window.
        reset.setOnClickListener(new CategoryResetClickListener(this, popupWindow));
    }

    public void startQuiz(View v) {
        

        List<Integer> questions = new ArrayList<Integer>();
        // Performs as many random pair swaps as there are questions, and a swap may pick the same
        // index twice. This reorders selectedQuiz.questions itself; it does not work on a copy.
        for (int i = 0; i < selectedQuiz.questions.size(); i++) {
            int i1 = (int) (Math.random() * selectedQuiz.questions.size());
            int i2 = (int) (Math.random() * selectedQuiz.questions.size());
            Collections.swap(selectedQuiz.questions, i1, i2);
        }

        // For example, with 20 ids and questionCount 10, the ids now at indexes 0 to 9 are loaded.
        for (int i = 0; i < questionCount; i++) {
            questions.add(selectedQuiz.questions.get(i));
        }
        
        QuizDatabase qdb = new QuizDatabase(context);
        qdb.openDatabase();
        List quiz = qdb.loadQuestions(questions);
        qdb.close();

        // US locale keeps month names fixed. In SimpleDateFormat, three y letters still print the
        // full year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyy", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        String currDate = dateFormat.format(new Date());
        String currTime = timeFormat.format(new Date());

        selectedQuiz.date = currDate;
        selectedQuiz.time = currTime;

        int seconds = prefs.getInt("timerValue", context.getResources().getInteger(IntegerRes.DefaultTimePerQuestion));
        Intent intent = new Intent(this, QuizActivity.class);
        // QuizActivity gets its input from these static fields. resultSaved and sharedUrl are
        // reset so a new attempt does not inherit the previous attempt's values.
        SharedState.currentQuiz = selectedQuiz;
        SharedState.categoryName = selectedQuiz.title; 
        SharedState.results = quiz;
        SharedState.secondsPerQuestion = seconds;
        SharedState.resultSaved = false;
        SharedState.sharedUrl = "";

        startActivity(intent);
        // The banner is paused and hidden while the quiz runs; onResume shows it again.
        if (!SharedState.fullVersionPurchased) {
            adView.pause();
            adView.setVisibility(View.GONE);
        }
    }
}
