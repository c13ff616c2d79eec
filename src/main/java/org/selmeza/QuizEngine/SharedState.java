/*
 * Static fields that carry the current quiz, its results, the chosen question and app-wide flags
 * between activities, which read and write them directly instead of passing intent extras.
 */
package org.selmeza.QuizEngine;

import java.util.List;

public class SharedState {
	public static boolean isPhone;
	public static String licenseKey;
	public static Lesson currentQuiz;
	public static String categoryName;
	public static String sharedUrl = "";
	public static List results;
	public static int secondsPerQuestion;
	public static int questionIndex;
	public static List attempts;
	public static boolean fullVersionPurchased = false;
	public static String lessonKey;
	public static boolean resultSaved = false;
	public static boolean debugMode = false;
	public static List selectedAnswers;
}
