/*
 * Plays quizzes on a phone-size screen through App and checks each screen that follows: the home
 * list, the quiz, its result grid, the result details and the attempt history, plus the rows saved
 * in the results database. Each quiz's countdown thread is cancelled or stopped by the test, and
 * the quiz clock is moved instead by calling postUiUpdate through tick, 100 calls to a second.
 * Questions are matched by id, not by position, because each run's order is read from
 * SharedState.results; plans and CORRECT are indexed by id minus 13. resetState puts two static
 * SharedState fields back after each test.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Home list, taking a quiz, its results and their details, and the attempt history (phone). */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {
	/** Home row of Geography Quiz 1 (Q13-17), and the correct option slot of Q13..Q17. */
	private static final int GEOGRAPHY = 4;
	private static final int[] CORRECT = { 3, 1, 2, 3, 1 };

	@After
	public void resetState() {
		SharedState.resultSaved = false;
		SharedState.sharedUrl = "";
	}

	@Test
	public void homeListShowsHeadersExamIconsProgressAndLocks() {
		ListActivity home = (ListActivity) App.launch();
		ListView list = home.getListView();
		// Rows 0 to 4 are Final Exam, Science Quiz 1, Science Quiz 2 (locked), Science Chapter
		// Exam and Geography Quiz 1.
		View exam = row(home, 0), science = row(home, 1), locked = row(home, 2), chapter = row(home, 3), geography = row(home, 4);
		assertEquals("Final Exam", text(exam, IdRes.CVC_CategoryName));
		assertEquals(View.GONE, exam.findViewById(IdRes.CVC_CategorySubTitle).getVisibility());
		assertEquals(View.GONE, exam.findViewById(IdRes.CVC_LessonButton).getVisibility());
		// The exam row shows the target icon as the number's background instead of a number.
		assertEquals(DrawableRes.target, resId(exam.findViewById(IdRes.CVC_QuizNumber).getBackground()));
		assertEquals("Final Exam Quiz", text(exam, IdRes.CVC_ChildName));
		assertEquals("Science", text(science, IdRes.CVC_CategoryName));
		assertEquals("Matter, energy and living things", text(science, IdRes.CVC_CategorySubTitle));
		assertEquals(DrawableRes.lesson_button, resId(science, IdRes.CVC_LessonButton));
		assertEquals("01", text(science, IdRes.CVC_QuizNumber));
		assertEquals("Quiz", text(science, IdRes.CVC_ChildName));
		assertEquals("0%", text(science, IdRes.CVC_ProgressIndicatorValue));
		assertEquals(0f, arc(science), 0f);
		// Rows that continue a category hide the header.
		assertEquals(View.GONE, locked.findViewById(IdRes.header).getVisibility());
		assertEquals("02", text(locked, IdRes.CVC_QuizNumber));
		assertEquals(View.VISIBLE, locked.findViewById(IdRes.CVC_KeyView).getVisibility());
		assertEquals(View.GONE, locked.findViewById(IdRes.CVC_ProgressIndicator).getVisibility());
		assertEquals(View.GONE, chapter.findViewById(IdRes.header).getVisibility());
		// The Chapter Exam shows the stop watch and a progress indicator, with no key.
		assertEquals(DrawableRes.stop_watch, resId(chapter.findViewById(IdRes.CVC_QuizNumber).getBackground()));
		assertEquals(View.VISIBLE, chapter.findViewById(IdRes.CVC_ProgressIndicator).getVisibility());
		assertEquals(View.GONE, chapter.findViewById(IdRes.CVC_KeyView).getVisibility());
		assertEquals("Geography", text(geography, IdRes.CVC_CategoryName));
		assertEquals("Continents, oceans and countries", text(geography, IdRes.CVC_CategorySubTitle));
		assertEquals(DrawableRes.lesson_button_locked, resId(geography, IdRes.CVC_LessonButton));

		// The locked row asks for BuyFullVersion instead of opening details.
		list.performItemClick(locked, 2, 2);
		assertEquals(BuyFullVersion.class.getName(), App.started().getComponent().getClassName());
		list.performItemClick(science, 1, 1);
		Activity details = App.next();
		assertEquals(PhoneDetailsActivity.class, details.getClass());
		assertEquals("Quiz 1", text(details.getWindow().getDecorView(), IdRes.SQVC_QuizTitle));
	}

	@Test
	public void quizRecordsEachAnswerAndItsResultIsShownAndSavedOnce() {
		ListActivity home = (ListActivity) App.launch();
		// A stored timer value of 10 gives each question 10 seconds, which is 1000 ticks.
		home.getPreferences(0).edit().putInt("timerValue", 10).commit();
		QuizActivity quiz = start(home, GEOGRAPHY);
		// Cancelled so that only tick moves the clock.
		quiz.timer.cancel();
		List<Question> questions = SharedState.results;
		// Disabled here, while on Science (see the stop test) the same button opens the lesson;
		// the home row shows Geography's lesson as locked.
		assertFalse(quiz.findViewById(IdRes.QVC_QuizButton).isEnabled());
		click(quiz, IdRes.previousButton);
		// Previous on the first question only shows this toast.
		assertEquals("Reached at the First Question", ShadowToast.getTextOfLatestToast());
		// Next without an answer marks the first question skipped and shows 02.
		click(quiz, IdRes.nextButton);
		assertEquals(QuestionState.SKIPPED, questions.get(0).status);
		assertEquals("02", text(cell(quiz, 0), IdRes.QVC_QuestionNumber));
		// Back to the first question, so the loop walks all of them from position 0.
		click(quiz, IdRes.previousButton);
		// Ticks already spent on the current question, carried over from the one before.
		int extra = 0;
		// Runs until the quiz closes after its last question, in whatever order the questions
		// come.
		for (int p = 0; !quiz.isFinishing(); p++) {
			Question q = questions.get(p);
			// n runs from 1 to 5 for Q13 to Q17 and decides what is done with each.
			int n = q.id - 12;
			View cell = cell(quiz, 0);
			assertEquals(String.format("%02d", p + 1), text(cell, IdRes.QVC_QuestionNumber));
			assertEquals("Choose one answer", text(cell, IdRes.QVC_QuestionPrompt));
			assertEquals(q.text, text(cell, IdRes.QVC_QuestionText));
			assertEquals(n == 3, ((ImageView) cell.findViewById(IdRes.QVC_QuestionImage)).getDrawable() != null);
			if (n == 3) {
				String[] options = { "China", "Japan", "South Korea", "Bangladesh" };
				for (int i = 0; i < options.length; i++) {
					assertEquals(options[i], text(cell(quiz, i + 1), IdRes.QVC_AnswerText));
				}
			}
			int done = 0;
			// On the first question the timer reads 10 after one tick and 9 after 100; done keeps
			// those 100 out of the ticks still to spend.
			if (p == 0) {
				tick(quiz, 1);
				assertEquals("10", text(cell, IdRes.QVC_QuizTimer));
				tick(quiz, 99);
				assertEquals("9", text(cell, IdRes.QVC_QuizTimer));
				done = 100;
			}
			// n hundred ticks leave n seconds on Q13 to Q16, e.g. 300 on Q15 gives 3.00s. Q17 gets
			// 1001: the 1000th reaches the 10 second limit and skips it, and the extra tick lands
			// on the next question, so that one gets one fewer.
			tick(quiz, (n == 5 ? 1001 : 100 * n) - done - extra);
			extra = n == 5 ? 1 : 0;
			if (n <= 2) {
				// Position 0 is the question cell and the options follow from 1: Q13 taps slot 3,
				// its correct one, and Q14 taps slot 2 although slot 1 is correct.
				quiz.getListView().performItemClick(null, n == 1 ? 3 : 2, 0);
				assertEquals(n == 1 ? QuestionState.CORRECT : QuestionState.INCORRECT, q.status);
			} else if (n == 3) {
				// Revealing colours the correct slot, 2 for Q15, and leaves the others as they
				// were.
				click(quiz, IdRes.answerButton);
				assertEquals(QuestionState.REVEALED, q.status);
				App.idle(100);
				assertEquals(quiz.getColor(ColorResources.QVC_CorrectAnswerBackground), color(cell(quiz, 2)));
				assertFalse(cell(quiz, 1).getBackground() instanceof ColorDrawable);
				View popup = quiz.findViewById(IdRes.explainPopup);
				assertEquals(View.VISIBLE, popup.getVisibility());
				// The first click shows the explanation and relabels the button Hide; the second
				// hides the whole popup.
				click(quiz, IdRes.explainButton);
				assertEquals(View.VISIBLE, quiz.findViewById(IdRes.explainScrollView).getVisibility());
				assertEquals(q.explanation, text(popup, IdRes.QVC_ExplanationText));
				assertEquals("Hide", text(popup, IdRes.explainButton));
				click(quiz, IdRes.explainButton);
				assertEquals(View.GONE, popup.getVisibility());
				click(quiz, IdRes.nextButton);
				// Moving on keeps the question revealed.
				assertEquals(QuestionState.REVEALED, q.status);
			} else if (n == 4) {
				click(quiz, IdRes.nextButton);
				assertEquals(QuestionState.SKIPPED, q.status);
			} else {
				assertEquals(QuestionState.SKIPPED, q.status);
				// Q17 was skipped by the limit alone; unless it was last, the next number shows.
				assertTrue(quiz.isFinishing() || text(cell(quiz, 0), IdRes.QVC_QuestionNumber).equals(String.format("%02d", p + 2)));
			}
		}
		ResultActivity result = App.next();
		// One correct answer, Q13, and 1 + 2 + 3 + 4 + 10 = 20 seconds.
		assertEquals("1", text(result.getWindow().getDecorView(), IdRes.resultScore));
		assertEquals("00:20", text(result.getWindow().getDecorView(), IdRes.resultTimeTaken));
		GridView grid = result.findViewById(IdRes.RVC_ResultGrid);
		// Marks by n: correct, wrong, revealed, then skipped for Q16 and Q17.
		int[] marks = { DrawableRes.correct_checkmark, DrawableRes.wrong_checkmark, DrawableRes.revealed_checkmark,
				DrawableRes.skipped_checkmark, DrawableRes.skipped_checkmark };
		// 100 ms lets the grid lay out its tiles.
		App.idle(100);
		for (int p = 0; p < 5; p++) {
			View tile = grid.getChildAt(p);
			int n = questions.get(p).id - 12;
			assertEquals(String.format("%02d", p + 1), text(tile, IdRes.resultQuestionNumber));
			assertEquals(marks[n - 1], resId(tile, IdRes.resultCheckMark));
			assertEquals(n == 5 ? "10.00s" : n + ".00s", text(tile, IdRes.resultTimeTaken));
			// (p / 4 + p) % 2 flips the pattern every four tiles: 0 and 2 are light, 1 and 3
			// strong, and 4 strong.
			boolean light = (p / 4 + p) % 2 == 0;
			assertEquals(result.getColor(light ? ColorResources.RVC_ResultTileLight : ColorResources.RVC_ResultTileStrong), color(tile));
		}
		// The result was shown and saved once, giving one row.
		assertEquals("1", App.saved("SELECT COUNT(*) FROM ResultHistory"));
		// Quiz 5 is Geography Quiz 1, where only Q13 was correct.
		assertEquals("13", App.saved("SELECT CorrectIds FROM ConciseResult WHERE QuizId = 5"));
		View row = home.getListAdapter().getView(GEOGRAPHY, null, home.getListView());
		// 1 of 5 is 20%, and 20% of 360 is an arc of 72 degrees.
		assertEquals("20%", text(row, IdRes.CVC_ProgressIndicatorValue));
		assertEquals(72f, arc(row), 0f);

		// Tile 2 opens details at the third question, which is row 1 after the history row.
		grid.performItemClick(null, 2, 2);
		ResultDetailsActivity details = App.next();
		assertEquals("03", text(row(details, 1), IdRes.rdqc_QuestionNumber));
		assertEquals(questions.get(2).text, text(row(details, 1), IdRes.RDVC_QuestionText));
	}

	@Test
	public void stopAsksFirstAndTheLessonButtonOpensTheChapterLesson() throws InterruptedException {
		ListActivity home = (ListActivity) App.launch();
		// Row 1 is Science Quiz 1.
		QuizActivity quiz = start(home, 1);
		click(quiz, IdRes.QVC_QuizButton);
		// The lesson intent is only read, not started, so the quiz stays current; reading it also
		// takes it off the queue, so the null check below sees only what the stop brings.
		assertEquals(LessonActivity.class.getName(), App.started().getComponent().getClassName());
		assertEquals("science.html", SharedState.lessonKey);
		click(quiz, IdRes.stopButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No closes the dialog and leaves the quiz and its countdown running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		App.idle(0);
		assertFalse(dialog.isShowing() || quiz.isFinishing());
		// The countdown runs on its own thread in real time, so countdownMoves sleeps and polls.
		assertTrue(countdownMoves(quiz));
		click(quiz, IdRes.stopButton);
		// Yes finishes the quiz, stops the countdown and starts no other screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.idle(0);
		assertTrue(quiz.isFinishing());
		assertFalse(countdownMoves(quiz));
		assertNull(App.started());

		// A quiz that closes without the dialog stops its countdown thread too.
		home.getListView().performItemClick(null, 1, 1);
		click(App.next(), IdRes.SQVC_StartQuizButton);
		// Built directly, not through App.next, and taken through pause, stop and destroy.
		QuizActivity closed = Robolectric.buildActivity(QuizActivity.class, App.started()).setup().pause().stop().destroy().get();
		// java.util.Timer refuses new tasks once cancelled, so the throw shows that destroy
		// cancelled it.
		assertThrows(IllegalStateException.class, () -> closed.timer.schedule(new QuizTimerTask(closed), 0));
	}

	@Test
	public void resultDetailsAndTheAttemptHistoryShowEachSavedAnswer() {
		ListActivity home = (ListActivity) App.launch();
		// Plan A: Q13 right, Q14 right, Q15 wrong, Q16 revealed, Q17 skipped, score 2. Plan B: Q13
		// wrong, Q14 right, Q15 wrong, Q16 skipped, Q17 revealed, score 1.
		int[] planA = { 3, 1, 1, -1, 0 }, planB = { 1, 1, 4, 0, -1 };
		// Step 20 puts 20 × (n + 1) ticks on each question, from 0.20 s for Q13 up to 1.00 s for
		// Q17; step 10 halves that.
		play(home, planA, 20);
		List<Question> a = SharedState.results;
		ResultActivity second = play(home, planB, 10);
		List<Question> b = SharedState.results;
		GridView grid = second.findViewById(IdRes.RVC_ResultGrid);
		// Tile 0 of the second run opens its details at the first question.
		grid.performItemClick(null, 0, 0);
		ResultDetailsActivity details = App.next();
		click(details, IdRes.resultDetailsPreviousButton);
		assertEquals("Reached at the First Question", ShadowToast.getTextOfLatestToast());
		for (int p = 0; p < 5; p++) {
			// Details for run B, with history counts taken over both runs.
			assertDetails(details, p, b.get(p), planB, a, b);
			// Next is enabled on every question except the last.
			assertEquals(p < 4, details.findViewById(IdRes.resultDetailsNextButton).isEnabled());
			if (p < 4) {
				click(details, IdRes.resultDetailsNextButton);
			}
		}
		for (int p = 0; p < 4; p++) {
			click(details, IdRes.resultDetailsPreviousButton);
		}
		// Four steps back return to the first question, so previous is off and next is on.
		assertFalse(details.findViewById(IdRes.resultDetailsPreviousButton).isEnabled());
		assertTrue(details.findViewById(IdRes.resultDetailsNextButton).isEnabled());
		grid.performItemClick(null, 4, 4);
		// Next at the last question gives the toast.
		click(App.next(), IdRes.resultDetailsNextButton);
		assertEquals("Reached at the Last Question", ShadowToast.getTextOfLatestToast());

		home.getListView().performItemClick(null, GEOGRAPHY, GEOGRAPHY);
		// The history button on the Geography details opens the attempts list.
		click(App.next(), IdRes.SQVC_AttemptsHistoryButton);
		ListActivity attempts = App.next();
		// Same pattern as the saved date, so today's runs match.
		String today = new SimpleDateFormat("dd MMM yyy").format(new Date());
		List<List<Question>> runs = List.of(a, b);
		for (int i = 0; i < 2; i++) {
			View row = row(attempts, i);
			// Both runs share today's date, so only the first row shows the header.
			assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(IdRes.attemptsHeader).getVisibility());
			assertEquals(i == 0 ? today : "", text(row, IdRes.attemptsHeaderTitle));
			assertEquals(String.valueOf(i + 1), text(row, IdRes.attemptIndex));
			// Run A scored 2 and run B 1, in that order.
			assertEquals("Score: " + (2 - i), text(row, IdRes.attemptsScore));
			double total = 0;
			for (Question q : runs.get(i)) {
				total += q.timeSpent;
			}
			// Minutes and seconds of the summed times: run A's 0.2 + 0.4 + 0.6 + 0.8 + 1.0 = 3 s
			// reads Time: 00:03.
			assertEquals(String.format("Time: %02d:%02d", (int) (total / 60), (int) (total % 60)), text(row, IdRes.attemptsTimeTaken));
			assertEquals("Questions: 5", text(row, IdRes.attemptsTotalQuestions));
		}
		// Row 0 reopens run A, reloaded into SharedState.results.
		attempts.getListView().performItemClick(null, 0, 0);
		ResultActivity reopened = App.next();
		assertEquals("2", text(reopened.getWindow().getDecorView(), IdRes.resultScore));
		List<Question> c = SharedState.results;
		App.idle(100);
		grid = reopened.findViewById(IdRes.RVC_ResultGrid);
		for (int p = 0; p < 5; p++) {
			// Matched by id, since the reloaded order need not be run A's.
			Question was = byId(a, c.get(p).id);
			assertEquals(was.status, c.get(p).status);
			assertEquals(String.format("%.2fs", was.timeSpent), text(grid.getChildAt(p), IdRes.resultTimeTaken));
			grid.performItemClick(null, p, p);
			assertDetails(App.next(), p, c.get(p), planA, a, b);
		}
		// Reopening did not save again, so there are still two rows.
		assertEquals("2", App.saved("SELECT COUNT(*) FROM ResultHistory"));
	}

	/** Details of the question at position p: history counts, average time, mark, coloured options, explanation. */
	private static void assertDetails(ListActivity details, int p, Question q, int[] plan, List<Question> a, List<Question> b) {
		// n indexes plan and CORRECT, starting at 0 for Q13.
		int n = q.id - 13;
		Question qa = byId(a, q.id), qb = byId(b, q.id);
		View stats = row(details, 0), cell = row(details, 1);
		QuestionState[] states = { QuestionState.CORRECT, QuestionState.INCORRECT, QuestionState.REVEALED, QuestionState.SKIPPED };
		int[] ids = { IdRes.qhc_correctAnswer, IdRes.qhc_incorrectAnswer, IdRes.qhc_revealedAnswer, IdRes.qhc_skippedAnswer };
		for (int i = 0; i < 4; i++) {
			// E.g. Q15, wrong in both runs, shows 02 under incorrect and 00 elsewhere.
			int count = (qa.status == states[i] ? 1 : 0) + (qb.status == states[i] ? 1 : 0);
			assertEquals(String.format("%02d", count), text(stats, ids[i]));
		}
		// Mean of the two times: Q15 at 0.60 s and 0.30 s gives 0.45.
		assertEquals(String.format("%.2f", (qa.timeSpent + qb.timeSpent) / 2), text(stats, IdRes.qhc_avgTimeTaken));
		assertEquals(String.format("%02d", p + 1), text(cell, IdRes.rdqc_QuestionNumber));
		int[] marks = { DrawableRes.rd_correct_mark, DrawableRes.rd_incorrect_mark, DrawableRes.rd_revealed_mark, DrawableRes.rd_skipped_mark };
		// The expected mark comes from the plan: -1 is revealed, 0 skipped, and any other slot
		// right or wrong by CORRECT.
		QuestionState state = plan[n] < 0 ? QuestionState.REVEALED : plan[n] == 0 ? QuestionState.SKIPPED
				: plan[n] == CORRECT[n] ? QuestionState.CORRECT : QuestionState.INCORRECT;
		assertEquals(marks[java.util.Arrays.asList(states).indexOf(state)], resId(cell, IdRes.rdqc_CheckMark));
		// Option rows follow the history and question rows, so slot s is row s + 1; the correct
		// slot takes the correct colour, a chosen wrong slot the incorrect colour and the rest the
		// plain cell colour.
		for (int slot = 1; slot <= q.options.size(); slot++) {
			int expected = slot == CORRECT[n] ? ColorResources.RDVC_CorrectAnswerBackground
					: slot == plan[n] ? ColorResources.RDVC_IncorrectAnswerBackground : ColorResources.QVC_AnswerCellBackground;
			assertEquals(details.getColor(expected), color(row(details, slot + 1)));
		}
		// Only Q13, Q15 and Q16 carry an explanation, which adds a row after the options.
		boolean explained = n == 0 || n == 2 || n == 3;
		assertEquals(q.options.size() + (explained ? 3 : 2), details.getListAdapter().getCount());
		if (explained) {
			String shown = text(row(details, q.options.size() + 2), IdRes.RDVC_ExplanationText);
			assertTrue(shown.length() > 0 && shown.equals(q.explanation));
		}
	}

	/** Plays Geography Quiz 1: per Q13..Q17 the option slot to tap, 0 to skip, -1 to reveal; step ticks per question number. */
	private static ResultActivity play(ListActivity home, int[] plan, int step) {
		QuizActivity quiz = start(home, GEOGRAPHY);
		quiz.timer.cancel();
		List<Question> questions = SharedState.results;
		for (Question q : questions) {
			int n = q.id - 13;
			// step × (n + 1) ticks, so with step 20 Q15 gets 60.
			tick(quiz, step * (n + 1));
			// A positive plan taps that option and the loop goes straight on; 0 and -1 move on
			// with Next, after revealing for -1.
			if (plan[n] > 0) {
				quiz.getListView().performItemClick(null, plan[n], 0);
			} else {
				if (plan[n] < 0) {
					click(quiz, IdRes.answerButton);
				}
				click(quiz, IdRes.nextButton);
			}
		}
		// After the last question the result screen is started.
		return App.next();
	}

	/**
	 * Opens a home row's details and presses Start there.
	 */
	private static QuizActivity start(ListActivity home, int row) {
		home.getListView().performItemClick(null, row, row);
		click(App.next(), IdRes.SQVC_StartQuizButton);
		return App.next();
	}

	private static boolean countdownMoves(QuizActivity quiz) throws InterruptedException {
		// 20 ms, then up to 150 polls 10 ms apart, about 1.5 s in all, for timeLeft to change.
		Thread.sleep(20);
		App.idle(0);
		int before = quiz.timeLeft;
		for (int i = 0; i < 150; i++) {
			Thread.sleep(10);
			App.idle(0);
			if (quiz.timeLeft != before) {
				return true;
			}
		}
		return false;
	}

	private static void tick(QuizActivity quiz, int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Each call stands for one tick of the countdown, run by the idle below.
			quiz.postUiUpdate();
		}
		App.idle(0);
	}

	private static Question byId(List<Question> questions, int index) {
		for (Question q : questions) {
			if (q.id == index) {
				return q;
			}
		}
		throw new AssertionError("no question " + index);
	}

	private static View cell(ListActivity quiz, int position) {
		ListView list = quiz.getListView();
		// Lets the list lay out; a position outside the visible rows is scrolled to first.
		App.idle(20);
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			App.idle(20);
		}
		// Child views are indexed from the first visible row.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static View row(ListActivity activity, int position) {
		// A fresh view from the adapter, not the one on screen.
		return activity.getListAdapter().getView(position, null, activity.getListView());
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		App.idle(0);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int resId(View view, int id) {
		return resId(((ImageView) view.findViewById(id)).getDrawable());
	}

	private static int resId(Drawable drawable) {
		assertNotNull(drawable);
		// The resource id the drawable was loaded from.
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static int color(View view) {
		// Fails with a cast error unless the background is a plain colour.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private static float arc(View row) {
		ImageView arc = row.findViewById(IdRes.CVC_ProgressIndicatorForeground);
		// The sweep of the progress arc, in degrees.
		return ((ArcShape) ((ShapeDrawable) arc.getDrawable()).getShape()).getSweepAngle();
	}
}
