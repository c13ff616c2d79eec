/*
 * Holds three named integer keys, Fullscreen, Transparent and Dialog, with consecutive values
 * 2131427328 to 2131427330.
 */
package org.selmeza.QuizEngine;

public final class StyleRes
{
	public static int Dialog = 2131427330;
	public static int Fullscreen = 2131427328;
	public static int Transparent = 2131427329;
}
