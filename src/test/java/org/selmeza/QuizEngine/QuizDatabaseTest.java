/*
 * Checks QuizDatabase on the app context against the bundled quiz file; each test sets up
 * MainActivity, makes a new QuizDatabase and calls prepareDatabase, then openDatabase, before
 * loading anything. It covers decoded question text and options, finding a quiz under a locale
 * with Thai digits, the flags and question caps of loadCategories with and without the purchase,
 * and that prepareDatabase copies the asset over a missing or altered file. tearDown closes the
 * database and clears the purchase flag that one test sets.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules QuizDatabase applies to the bundled quiz: decoding, quiz lists and the copy of the asset. */
@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private QuizDatabase db;

	@Before
	public void setUp() {
		Robolectric.buildActivity(MainActivity.class).setup();
		db = new QuizDatabase(context);
	}

	@After
	public void tearDown() {
		db.close();
		SharedState.fullVersionPurchased = false;
	}

	// Questions come back decoded, \n as a newline, with the marked slot correct even past an empty pair.
	@Test
	public void knownQuestionsComeBackPlainWithTheirCorrectOption() throws Exception {
		db.prepareDatabase();
		db.openDatabase();
		// Ids 1, 7 and 8 come back as three questions, checked by id rather than by position.
		List<Question> questions = db.loadQuestions(Arrays.asList(1, 7, 8));
		assertEquals(3, questions.size());
		for (Question q : questions) {
			if (q.id == 1) {
				assertEquals("Which gas do plants take in from the air to make their food?", q.text);
				assertEquals("[Oxygen, *Carbon dioxide, Nitrogen, Hydrogen]", options(q));
			} else if (q.id == 7) {
				assertEquals("Water turns into ice when it is cooled.\nWhat is this change of state called?", q.text);
				assertTrue(options(q).startsWith("[*Freezing,"));
			} else {
				assertEquals("[100, *0, 32]", options(q));
				// correctIndex keeps the stored slot number 3, while the options list holds three
				// entries with the correct one second.
				assertEquals("3", q.correctIndex);
			}
		}
	}

	// A quiz is found by its id even when the device's locale writes other digits.
	@Test
	public void loadQuizFindsItsRowUnderALocaleWithOtherDigits() throws Exception {
		Locale before = Locale.getDefault();
		// Thai digits become the default; finally restores the old locale so later tests keep
		// theirs.
		Locale.setDefault(Locale.forLanguageTag("th-TH-u-nu-thai"));
		try {
			db.prepareDatabase();
			db.openDatabase();
			// Quiz 4 must be found even though its id would print in Thai digits here.
			Lesson quiz = db.loadQuiz(4);
			assertEquals("Chapter Exam Science", quiz.type + " " + quiz.title);
		} finally {
			Locale.setDefault(before);
		}
	}

	// First quiz of a category unlocked, last accessible, category 1 takes all, 10-id cap only when free.
	@Test
	public void loadCategoriesMarksQuizzesAndCapsTheFreeVersion() throws Exception {
		db.prepareDatabase();
		db.openDatabase();
		List<Lesson> lessons = db.loadCategories();
		// Each row gives key, title, type, number, unlocked, accessible and question count; the
		// Chapter Exams are accessible, and Science's is capped at 10.
		assertEquals(Arrays.asList(
				"1 Final Exam Final Exam Quiz 1 true false 22",
				"2 Science Quiz 1 true false 6",
				"3 Science Quiz 2 false false 6",
				"4 Science Chapter Exam 3 false true 10",
				"5 Geography Quiz 1 true false 5",
				"6 Geography Quiz 2 false false 5",
				"7 Geography Chapter Exam 3 false true 10"), describe(lessons));
		// The cap keeps the first ten ids in order.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), lessons.get(3).questions);
		assertEquals(5, lessons.get(6).progress);

		// With the purchase the cap lifts: Science's exam gets 12, Geography's stays at its own 10
		// and the Final Exam keeps 22.
		SharedState.fullVersionPurchased = true;
		lessons = db.loadCategories();
		assertEquals(12, lessons.get(3).questions.size());
		assertEquals(10, lessons.get(6).questions.size());
		assertEquals(22, lessons.get(0).questions.size());
	}

	// The asset is copied when the file is missing and again when the file no longer matches it.
	@Test
	public void prepareDatabaseCopiesTheAssetWhenMissingOrChanged() throws Exception {
		File file = new File(context.getApplicationInfo().dataDir + "/databases/QuizDb.sqlite");
		// No copy exists before the first prepareDatabase.
		assertFalse(file.exists());
		byte[] asset;
		try (InputStream in = context.getAssets().open("QuizDb.sqlite")) {
			asset = in.readAllBytes();
		}
		db.prepareDatabase();
		assertArrayEquals(asset, Files.readAllBytes(file.toPath()));

		// Closed before its file is overwritten.
		db.close();
		byte[] changed = asset.clone();
		// Flipping the last byte's low bit makes the file differ from the asset while its size
		// stays the same.
		changed[changed.length - 1] ^= 1;
		Files.write(file.toPath(), changed);
		db.prepareDatabase();
		assertArrayEquals(asset, Files.readAllBytes(file.toPath()));
	}

	private static String options(Question q) {
		List<String> titles = new ArrayList<String>();
		for (FlagRecord option : q.options) {
			titles.add((option.correct ? "*" : "") + option.title);
		}
		return titles.toString();
	}

	private static List<String> describe(List<Lesson> lessons) {
		List<String> rows = new ArrayList<String>();
		for (Lesson l : lessons) {
			rows.add(l.key + " " + l.title + " " + l.type + " " + l.number + " " + l.unlocked + " "
					+ l.accessible + " " + l.questions.size());
		}
		return rows;
	}
}
