package org.selmeza.QuizEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules ResultsDbHelper applies to saved results: the per-quiz merge, counts, attempts, statistics, reset. */
@RunWith(RobolectricTestRunner.class)
public class ResultsDbHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private ResultsDbHelper helper;

	@Before
	public void setUp() throws Exception {
		helper = new ResultsDbHelper(context);
		helper.ensureDatabaseCopied();
		helper.openDatabase();
	}

	@After
	public void tearDown() {
		helper.close();
	}

	// Each answer moves its id to the list it belongs in, right twice counts once, no bracketed or empty entries.
	@Test
	public void mergeKeepsEachIdOnceInTheListOfItsLastAnswer() {
		save(2, "d1", "t1", "1,2", "1,2", "", "", "", "5,5");
		assertEquals("1,2|", concise(2));
		// A skipped id, here 3, goes to the incorrect list.
		save(2, "d1", "t2", "1,2,3", "1", "2", "", "3", "5,5,5");
		assertEquals("1|2,3", concise(2));
		assertEquals(Arrays.asList("1"), helper.getCorrectIds(2));
		// Answering 1 wrong moves it to the end of the incorrect list.
		save(2, "d1", "t3", "1", "", "1", "", "", "5");
		assertEquals("|2,3,1", concise(2));
		save(2, "d1", "t4", "2", "2", "", "", "", "5");
		assertEquals("2|3,1", concise(2));
	}

	// Each saved row of the quiz gives its counts at the next slot after a leading 0.
	@Test
	public void quizResultCountsFollowTheSavedRows() {
		saveSample();
		// Quiz 2's row is left out. Across rows 1..3 the right counts are 2, 1, 4; wrong 1, 0, 0;
		// revealed 1, 0, 0; skipped 0, 0, 3.
		List<double[]> counts = helper.getQuizResultCounts(4);
		assertArrayEquals(new double[] {0, 2, 1, 4}, counts.get(0), 0);
		assertArrayEquals(new double[] {0, 1, 0, 0}, counts.get(1), 0);
		assertArrayEquals(new double[] {0, 1, 0, 0}, counts.get(2), 0);
		assertArrayEquals(new double[] {0, 0, 3, 0}, counts.get(3), 0);
	}

	// Attempts are numbered within each date, the first one active, and the time split into minutes and seconds.
	@Test
	public void attemptsGroupByDateWithTheTimeInMinutesAndSeconds() {
		saveSample();
		List<String> rows = new ArrayList<String>();
		for (ScoreRecord r : (List<ScoreRecord>) helper.getResultAttempts(4, 12)) {
			rows.add(r.date + " " + r.active + " #" + r.attemptNumber + " id" + r.resultId + " " + r.correctCount
					+ "/" + r.quizNumber + " of " + r.totalQuestions + " " + r.minutes + ":" + r.seconds);
		}
		// The totals are 135.5, 25 and 181 seconds; the fraction is dropped and the seconds are
		// not padded.
		assertEquals(Arrays.asList(
				"2024-05-01 true #1 id1 2/12 of 4 2:15",
				"2024-05-01 false #2 id2 1/12 of 4 0:25",
				"2024-05-02 true #1 id3 4/12 of 4 3:1"), rows);
	}

	// A question's statistics count the rows per state where it, not one containing its digits, appears.
	@Test
	public void statisticsCountEachStateAndAverageTheQuestionsTime() {
		saveSample();
		// Question 3 is wrong, right, right in quiz 4 and skipped in quiz 2, so every quiz counts.
		// Its times 70.5, 10, 60 and 9 average 37.375.
		ScoreData data = helper.getQuizStatistics(3);
		assertEquals("2 1 0 1", data.correct + " " + data.incorrect + " " + data.revealed + " " + data.skipped);
		assertEquals(37.375, data.averageTime, 1e-9);
	}

	// Results are saved and found by their ids even when the device's locale writes other digits.
	@Test
	public void savedResultsAreFoundUnderALocaleWithOtherDigits() {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.forLanguageTag("th-TH-u-nu-thai"));
		try {
			saveSample();
			// Row 3 moves 1, 2 and 13 after 3 in the correct list and empties the incorrect one.
			assertEquals("3,1,2,13|", concise(4));
			// The leading 0 plus one count for each saved row.
			assertEquals(4, ((double[]) helper.getQuizResultCounts(4).get(0)).length);
			assertEquals(2, helper.getQuizStatistics(3).correct);
		} finally {
			Locale.setDefault(before);
		}
	}

	// Clearing empties both tables and restarts the row ids at 1.
	@Test
	public void clearResultsEmptiesHistoryAndRestartsIds() {
		saveSample();
		helper.clearResults();
		// Only the leading 0 is left.
		assertEquals(1, ((double[]) helper.getQuizResultCounts(4).get(0)).length);
		assertEquals(0, helper.getCorrectIds(4).size());
		save(4, "2024-05-03", "08:00", "1", "1", "", "", "", "4");
		assertEquals(1, ((ScoreRecord) helper.getResultAttempts(4, 12).get(0)).resultId);
	}

	private void saveSample() {
		save(4, "2024-05-01", "10:00", "13,3,1,2", "13,1", "3", "2", "", "20,70.5,30,15");
		save(4, "2024-05-01", "11:00", "3,13,1,2", "3", "", "", "13,1,2", "10,5,5,5");
		save(4, "2024-05-02", "09:00", "1,2,3,13", "1,2,3,13", "", "", "", "60,60,60,1");
		save(2, "2024-05-02", "12:00", "3", "", "", "", "3", "9");
	}

	private void save(int quiz, String date, String time, String questions, String correct, String incorrect,
			String revealed, String skipped, String times) {
		List<Double> seconds = new ArrayList<Double>();
		List<Integer> answers = new ArrayList<Integer>();
		for (String t : times.split(",")) {
			seconds.add(Double.valueOf(t));
			// One answer value, 0, for each time given.
			answers.add(0);
		}
		helper.saveResult(quiz, ids(questions), ids(correct), ids(incorrect), ids(revealed), ids(skipped), seconds,
				answers, date, time);
	}

	private static List<Integer> ids(String list) {
		List<Integer> ids = new ArrayList<Integer>();
		// "".split(",") gives one empty string, which Integer.valueOf rejects.
		for (String id : list.isEmpty() ? new String[0] : list.split(",")) {
			ids.add(Integer.valueOf(id));
		}
		return ids;
	}

	private String concise(int quiz) {
		return App.saved("SELECT CorrectIds || '|' || IncorrectIds FROM ConciseResult WHERE QuizId = ?", String.valueOf(quiz));
	}
}
