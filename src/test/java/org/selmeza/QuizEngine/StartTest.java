/*
 * Launches the app under a phone and a tablet screen-size qualifier and checks which activity
 * becomes the home screen and what it lists. Each test prints every visible text. The phone size
 * gives a PhoneMasterActivity with seven list items. The tablet size gives a CategoryActivity that
 * also shows a quiz title in its own view.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the app from its launcher on a phone and on a tablet, and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	@Config(qualifiers = "w411dp-h891dp")
	public void phoneReachesTheCategoryList() {
		Activity home = App.launch();
		assertEquals(PhoneMasterActivity.class, home.getClass());
		List<String> texts = show(home);
		assertEquals(7, ((ListActivity) home).getListAdapter().getCount());
		assertTrue(texts.contains("Science") && texts.contains("Final Exam Quiz"));
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void tabletReachesTheCategoriesWithTheFirstQuizShown() {
		Activity home = App.launch();
		assertEquals(CategoryActivity.class, home.getClass());
		// Lets posted work run before the list texts and the title view are read.
		App.idle(1000);
		List<String> texts = show(home);
		assertEquals(7, ((ListActivity) home).getListAdapter().getCount());
		assertTrue(texts.contains("Science"));
		assertEquals("Final Exam Quiz", ((CategoryActivity) home).quizTitleView.getText().toString());
	}

	private static List<String> show(Activity home) {
		List<String> texts = App.texts(home);
		System.out.println("Activity: " + home.getClass().getSimpleName());
		for (String text : texts) {
			// Newlines become spaces so that each text prints on a single line.
			System.out.println("  " + text.replace('\n', ' '));
		}
		return texts;
	}
}
