/*
 * Opens quiz details from a home row and checks the title, chart, history button and question
 * slider, then presses Start and counts the questions in SharedState.results. On the tablet-size
 * screen the details pane sits inside the home activity, so the same ids are read there, and a row
 * click updates the pane instead of starting a screen. Row numbers follow the home list: 1 is
 * Science Quiz 1, 2 the locked Science Quiz 2, 3 the Chapter Exam.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quiz details on a phone and the tablet's quiz pane: title, chart, slider, history and Start. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	@Test
	public void phoneDetailsShowTheQuizAndStartItWithTheChosenCount() {
		((ListActivity) App.launch()).getListView().performItemClick(null, 1, 1);
		Activity details = App.next();
		assertEquals("Science", text(details, IdRes.SQVC_ViewTitle));
		assertEquals("Quiz 1", text(details, IdRes.SQVC_QuizTitle));
		assertTrue(((ViewGroup) details.findViewById(IdRes.SQVC_GraphViewContainer)).getChildAt(0) instanceof GraphicalView);
		// No result is saved yet, so the history button is off.
		assertFalse(details.findViewById(IdRes.SQVC_AttemptsHistoryButton).isEnabled());
		SeekBar slider = details.findViewById(IdRes.SQVC_QuestionSlider);
		// Science Quiz 1 has 6 questions, which is the slider's maximum; the label opens at 5.
		assertEquals(6, slider.getMax());
		assertEquals(label(details, "5/6"), text(details, IdRes.SQVC_ChooseLabel));
		// Progress 1 still reads 5/6, because the count does not drop below 5.
		slider.setProgress(1);
		assertEquals(label(details, "5/6"), text(details, IdRes.SQVC_ChooseLabel));
		slider.setProgress(6);
		assertEquals(label(details, "6/6"), text(details, IdRes.SQVC_ChooseLabel));
		details.findViewById(IdRes.SQVC_StartQuizButton).performClick();
		Activity quiz = App.next();
		assertEquals(QuizActivity.class, quiz.getClass());
		// Start used the slider's 6, so six questions went to the quiz.
		assertEquals(6, SharedState.results.size());
	}

	@Test
	public void examDetailsShowTheTypeAndOpenHistoryAfterOneResult() {
		ListActivity home = (ListActivity) App.launch();
		// One saved result for quiz 4, the Chapter Exam, is enough to enable its history button.
		ChartTest.save(4, 3);
		home.getListView().performItemClick(null, 3, 3);
		Activity details = App.next();
		assertEquals("Chapter Exam", text(details, IdRes.SQVC_QuizTitle));
		// 10 questions while free, and the label again opens at 5.
		assertEquals(label(details, "5/10"), text(details, IdRes.SQVC_ChooseLabel));
		assertTrue(details.findViewById(IdRes.SQVC_AttemptsHistoryButton).isEnabled());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void tabletRowFlipsThePaneToThatQuizAndStartsIt() {
		CategoryActivity home = (CategoryActivity) App.launch();
		ChartTest.save(4, 3);
		ListView list = home.getListView();
		list.performItemClick(null, 3, 3);
		// One second lets the pane finish turning to the exam.
		App.idle(1000);
		// The locked row asks for BuyFullVersion, and the pane keeps showing the exam.
		list.performItemClick(null, 2, 2);
		assertEquals(BuyFullVersion.class.getName(), App.started().getComponent().getClassName());
		assertEquals("Science", text(home, IdRes.SQVC_ViewTitle));
		assertEquals("Chapter Exam", text(home, IdRes.SQVC_QuizTitle));
		assertTrue(((ViewGroup) home.findViewById(IdRes.SQVC_GraphViewContainer)).getChildAt(0) instanceof GraphicalView);
		assertTrue(home.findViewById(IdRes.SQVC_AttemptsHistoryButton).isEnabled());
		SeekBar slider = home.findViewById(IdRes.SQVC_QuestionSlider);
		assertEquals(10, slider.getMax());
		assertEquals(label(home, "5/10"), text(home, IdRes.SQVC_ChooseLabel));
		// 8 is above the floor, so the label follows it and Start gives 8 questions.
		slider.setProgress(8);
		assertEquals(label(home, "8/10"), text(home, IdRes.SQVC_ChooseLabel));
		home.findViewById(IdRes.SQVC_StartQuizButton).performClick();
		Activity quiz = App.next();
		assertEquals(QuizActivity.class, quiz.getClass());
		assertEquals(4, SharedState.currentQuiz.key);
		assertEquals(8, SharedState.results.size());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the expected label from the resource text, a space and the count.
	 */
	private static String label(Activity activity, String count) {
		return activity.getString(StringRes.SQVC_String_ChooseLabelText) + " " + count;
	}
}
