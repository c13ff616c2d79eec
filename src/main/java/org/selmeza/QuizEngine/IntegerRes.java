/*
 * Holds four named integer keys whose values run consecutively from 2131230720 to 2131230723, so
 * each value is distinct.
 */
package org.selmeza.QuizEngine;

public final class IntegerRes
{
	public static int CVC_ProgressArcDia = 2131230720;
	public static int DefaultTimePerQuestion = 2131230723;
	public static int MaxQuestionsForMainQuizzes = 2131230722;
	public static int RVC_Tile_ColumnCount = 2131230721;
}
