/*
 * Presses the home screen's tool buttons and checks the popups, dialogs and intents they bring,
 * and the time limit the next quiz gets. setTimeAndReset holds the steps shared by the phone and
 * tablet tests: it saves a result, sets the timer slider and answers the reset dialog first with
 * No, then with Yes. secondsPerQuestion in SharedState is static and is set back to 0 after each
 * test so the chosen time does not carry over.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

/** The home screen's tools: settings, reset, info, lessons and the social links. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

	@After
	public void resetTimer() {
		SharedState.secondsPerQuestion = 0;
	}

	@Test
	public void phoneSettingsSetTheQuizTimeAndResetClearsProgress() {
		ListActivity home = (ListActivity) App.launch();
		setTimeAndReset(home, IdRes.CVC_SettingsButton);
		// On the phone, Start is on a separate details screen.
		home.getListView().performItemClick(null, 1, 1);
		App.next().findViewById(IdRes.SQVC_StartQuizButton).performClick();
		assertQuizTime(App.next());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void tabletSettingsSetTheQuizTimeAndResetClearsProgress() {
		ListActivity home = (ListActivity) App.launch();
		// On the tablet the row fills the home pane, and one second lets it settle before Settings
		// opens over it.
		home.getListView().performItemClick(null, 1, 1);
		App.idle(1000);
		setTimeAndReset(home, IdRes.CVC_SettingsButton);
		// Start is pressed on the home activity itself, in the pane.
		home.findViewById(IdRes.SQVC_StartQuizButton).performClick();
		assertQuizTime(App.next());
	}

	@Test
	public void infoPopupOpensOverTheHomeScreen() {
		Activity home = App.launch();
		home.findViewById(IdRes.CVC_InfoButton).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals(IdRes.infoView, popup.getContentView().getId());
	}

	@Test
	@Config(qualifiers = "w411dp-h891dp")
	public void lessonButtonOpensTheChapterLessonAndLocksOneAboveCategoryFour() throws Exception {
		ListActivity home = (ListActivity) App.launch();
		ListView list = home.getListView();
		// 100 ms lets the list lay out its rows, so getChildAt finds them.
		App.idle(100);
		list.getChildAt(1).findViewById(IdRes.CVC_LessonButton).performClick();
		Activity lesson = App.next();
		String url = shadowOf((android.webkit.WebView) lesson.findViewById(IdRes.LVC_WebView)).getLastLoadedUrl();
		assertEquals("file:///android_asset/lessons/science.html", url);
		// Opening the asset shows that the loaded page exists.
		lesson.getAssets().open("lessons/science.html").close();
		// Child 4 is the Geography row, whose lesson is locked, so it asks for BuyFullVersion.
		list.getChildAt(4).findViewById(IdRes.CVC_LessonButton).performClick();
		assertEquals(BuyFullVersion.class.getName(), App.started().getComponent().getClassName());
	}

	@Test
	public void facebookAndTwitterOpenTheirPages() {
		Activity home = App.launch();
		for (int button : new int[] { IdRes.CVC_FacebookButton, IdRes.CVC_TwitterButton }) {
			// Each click must start a view intent with the matching page string as its data.
			home.findViewById(button).performClick();
			Intent view = App.started();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			String url = home.getString(button == IdRes.CVC_FacebookButton ? StringRes.Facebook : StringRes.Twitter);
			assertEquals(url, view.getDataString());
		}
	}

	/** Sets 5 s on the slider (shown and saved as the 10 s floor), then resets with No and Yes. */
	private static void setTimeAndReset(ListActivity home, int settingsButton) {
		ResultsDbHelper db = new ResultsDbHelper(home);
		db.openDatabase();
		// Ids 1 and 2 saved for quiz 2, Science Quiz 1 with its six questions, give 2 of 6, shown
		// as 33%.
		db.saveResult(2, Arrays.asList(1, 2), Arrays.asList(1, 2), Arrays.asList(), Arrays.asList(),
				Arrays.asList(), Arrays.asList(3.0, 4.0), Arrays.asList(1, 0), "01 Jan 2026", "10:00");
		db.close();
		assertEquals("33%", progress(home, 1));

		home.findViewById(settingsButton).performClick();
		View settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		SeekBar slider = settings.findViewById(IdRes.timerSlider);
		// The popup opens on the default of 30 seconds.
		assertEquals("0min 30sec", ((TextView) settings.findViewById(IdRes.timerValueLabel)).getText().toString());
		SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
		// The listener's start and stop calls wrap setProgress the way a user's drag would.
		listener.onStartTrackingTouch(slider);
		slider.setProgress(5);
		assertEquals("0min 10sec", ((TextView) settings.findViewById(IdRes.timerValueLabel)).getText().toString());
		listener.onStopTrackingTouch(slider);

		settings.findViewById(IdRes.resetProgressButton).performClick();
		// No keeps the progress at 33%.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals("33%", progress(home, 1));
		settings.findViewById(IdRes.resetProgressButton).performClick();
		// Yes clears it, and 100 ms lets the list show 0%.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.idle(100);
		assertEquals("0%", progress(home, 1));
	}

	private static String progress(ListActivity home, int row) {
		// A fresh row view from the adapter shows current data without waiting for the list to
		// redraw.
		View view = home.getListAdapter().getView(row, null, home.getListView());
		return ((TextView) view.findViewById(IdRes.CVC_ProgressIndicatorValue)).getText().toString();
	}

	private static void assertQuizTime(Activity quiz) {
		QuizActivity running = (QuizActivity) quiz;
		// Cancelling first stops the countdown thread; the limit is counted in ticks, 10 seconds
		// times ticksPerSecond.
		running.timer.cancel();
		assertEquals(10 * running.ticksPerSecond, running.timeLimit);
	}
}
