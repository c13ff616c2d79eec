/*
 * Holds the one int id that QuestionAdapter passes to getBoolean to choose WebView rendering.
 */
package org.selmeza.QuizEngine;

public final class BoolResources 
{
	public static int UseWebView = 2131296256;	
}
