/*
 * Holds named integer keys, one public static, non-final int per key. Declaration order and value
 * order agree: the 23 fields count up by one from 2130903040 to 2130903062, so each value is
 * unique.
 */
package org.selmeza.QuizEngine;

public final class LayoutRes
{
	public static int answer_cell = 2130903040;
	public static int attempt_cell = 2130903041;
	public static int attempt_history_layout = 2130903042;
	public static int buy_full_layout = 2130903043;
	public static int child_row = 2130903044;
	public static int group_row = 2130903045;
	public static int info_layout = 2130903046;
	public static int lesson_layout = 2130903047;
	/**
	 * main has no special value; it is simply the ninth field in the run, 2130903040 + 8 =
	 * 2130903048.
	 */
	public static int main = 2130903048;
	public static int phone_detail_layout = 2130903049;
	public static int phone_master_layout = 2130903050;
	public static int question_cell = 2130903051;
	public static int question_history_cell = 2130903052;
	public static int quiz_layout = 2130903053;
	public static int result_details_explanation_cell = 2130903054;
	public static int result_details_layout = 2130903055;
	public static int result_details_question_cell = 2130903056;
	public static int result_layout = 2130903057;
	public static int result_tile = 2130903058;
	public static int settings_layout = 2130903059;
	public static int splash_layout = 2130903060;
	public static int tablet_layout = 2130903061;
	/**
	 * temp_grid closes the run at 2130903040 + 22 = 2130903062, the 23rd field.
	 */
	public static int temp_grid = 2130903062;
}
