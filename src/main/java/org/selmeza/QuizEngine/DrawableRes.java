/*
 * Holds named integer keys, one public static int per key, with no methods. Here declaration order
 * matches value order: values rise from 2130837504 at answer_cell_selector to 2130837571 at
 * wrong_checkmark. No field holds 2130837519, so 67 fields span 68 numbers and none repeats. As in
 * the other key tables, the fields are not final, so a reassignment anywhere changes the value
 * every reader gets, and none can be a switch case label.
 */
package org.selmeza.QuizEngine;

public final class DrawableRes
{
	/**
	 * answer_cell_selector has the lowest value, 2130837504. Up to hint_button, every field equals
	 * that value plus its position counted from zero, so background is 2130837504 + 3 =
	 * 2130837507.
	 */
	public static int answer_cell_selector = 2130837504;
	public static int attempt_index_background = 2130837505;
	public static int attempts_history_button = 2130837506;
	public static int background = 2130837507;
	public static int button_background = 2130837508;
	public static int button_selected_background = 2130837509;
	public static int button_selector = 2130837510;
	public static int cell_right_arrow = 2130837511;
	public static int correct_checkmark = 2130837512;
	public static int explain_popup = 2130837513;
	public static int facebook_button = 2130837514;
	public static int facebook_phone = 2130837515;
	public static int graph_background = 2130837516;
	public static int gray_gradient = 2130837517;
	/**
	 * hint_button (2130837518) and info_button (2130837520) are the one pair of neighbouring
	 * fields whose values differ by two. Past this point, a field's value is 2130837504 plus its
	 * position plus one; for example, info_icon is 2130837521.
	 */
	public static int hint_button = 2130837518;
	public static int info_button = 2130837520;
	public static int info_icon = 2130837521;
	public static int info_popup = 2130837522;
	public static int key = 2130837523;
	public static int layout_border = 2130837524;
	public static int lesson_button = 2130837525;
	public static int lesson_button_locked = 2130837526;
	public static int logo = 2130837527;
	public static int logo_phone = 2130837528;
	public static int next_button = 2130837529;
	public static int previous_button = 2130837530;
	public static int progress_foregrnd = 2130837531;
	public static int question_history_score_background = 2130837532;
	public static int question_number_background = 2130837533;
	public static int question_prompt_background = 2130837534;
	public static int quiz_button_background = 2130837535;
	public static int quiz_button_selected_background = 2130837536;
	public static int quiz_button_selector = 2130837537;
	public static int quiz_lesson_button = 2130837538;
	public static int quiz_lesson_button_locked = 2130837539;
	public static int quiz_number_background = 2130837540;
	public static int quiz_progress_background = 2130837541;
	public static int quiz_timer_background = 2130837542;
	public static int rd_correct_mark = 2130837543;
	public static int rd_incorrect_mark = 2130837544;
	public static int rd_revealed_mark = 2130837545;
	public static int rd_skipped_mark = 2130837546;
	public static int result_details_checkmark_background = 2130837547;
	public static int revealed_checkmark = 2130837548;
	public static int rt_timer = 2130837549;
	public static int score_background = 2130837550;
	public static int score_title_background = 2130837551;
	public static int settings_button = 2130837552;
	public static int shd_msk_horiz = 2130837553;
	public static int shd_msk_vert = 2130837554;
	public static int shd_msk_vert_grad = 2130837555;
	public static int skip_button = 2130837556;
	public static int skipped_checkmark = 2130837557;
	public static int slider_background = 2130837558;
	public static int slider_bar = 2130837559;
	public static int slider_knob = 2130837560;
	public static int slider_selection = 2130837561;
	/**
	 * Paired names are separate keys with their own values, such as splash_phone (2130837562) and
	 * splash_tablet (2130837563), or logo (2130837527) and logo_phone (2130837528). Nothing in
	 * this table chooses between them; the reader picks the field.
	 */
	public static int splash_phone = 2130837562;
	public static int splash_tablet = 2130837563;
	public static int stop_button = 2130837564;
	public static int stop_watch = 2130837565;
	public static int target = 2130837566;
	public static int topic_cell_selector = 2130837567;
	public static int twitter_button = 2130837568;
	public static int twitter_phone = 2130837569;
	public static int view_background = 2130837570;
	public static int wrong_checkmark = 2130837571;
}
