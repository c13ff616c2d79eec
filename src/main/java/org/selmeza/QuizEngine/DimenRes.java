/*
 * Holds a table of named integer keys, one public static int field per key, with no behaviour of
 * its own. The values form one unbroken run from 2131165184 to 2131165270. Since 2131165270 −
 * 2131165184 + 1 = 87, which matches the 87 fields, no two fields share a value. The fields are
 * static but not final, so any class can reassign one at run time and every later read sees the
 * new number. For the same reason they are not constant expressions in Java and cannot serve as
 * case labels in a switch.
 */
package org.selmeza.QuizEngine;

public final class DimenRes
{
	/**
	 * Fields are declared alphabetically, not by value. For example, AVC_AttemptsIndexMargin
	 * (2131165268) comes before AVC_AttemptsIndexTextSize (2131165267). Code must therefore refer
	 * to a key by its field name and never step from one field's value to the next expecting to
	 * land on the neighbouring field.
	 */
	public static int AVC_AttemptsIndexBackgroundSize = 2131165266;
	public static int AVC_AttemptsIndexMargin = 2131165268;
	public static int AVC_AttemptsIndexTextSize = 2131165267;
	public static int AVC_QuestionCountTextSize = 2131165270;
	public static int AVC_ScoreTextSize = 2131165269;
	/**
	 * Each name prefix owns its own contiguous block of values, though the blocks appear out of
	 * order in the listing. The five AVC_ fields take 2131165266 to 2131165270 at the top of the
	 * run, while the lone BFVC_ field sits at 2131165200.
	 */
	public static int BFVC_IntroTextSize = 2131165200;
	public static int ButtonTitleTextSize = 2131165189;
	/**
	 * The ten CVC_ fields take exactly 2131165201 through 2131165210. CVC_HeaderCellHeight holds
	 * the lowest value and CVC_LessonButtonHeight the highest.
	 */
	public static int CVC_HeaderCellHeight = 2131165201;
	public static int CVC_HeaderTextSize = 2131165202;
	public static int CVC_LessonButtonHeight = 2131165210;
	public static int CVC_LessonButtonWidth = 2131165209;
	public static int CVC_ProgressBackgroundDia = 2131165208;
	public static int CVC_QuizCellHeight = 2131165204;
	public static int CVC_QuizNameTextSize = 2131165206;
	public static int CVC_QuizNumberBackgroundWidth = 2131165205;
	public static int CVC_QuizNumberTextSize = 2131165207;
	public static int CVC_SubtitleTextSize = 2131165203;
	public static int Cell_ShadowMaskHeight = 2131165184;
	public static int IVC_AppIconSize = 2131165196;
	public static int IVC_AppNameTextSize = 2131165197;
	public static int IVC_OtherTextSize = 2131165199;
	public static int IVC_VersionTextSize = 2131165198;
	public static int Modal_View_Height = 2131165186;
	public static int Modal_View_Width = 2131165185;
	/**
	 * The fifteen QVC_ fields fill 2131165220 to 2131165234 with no gaps. Within that block,
	 * QVC_QuestionCellBarHeight (2131165220) is the lowest and QVC_BottomButtonWidth (2131165234)
	 * the highest.
	 */
	public static int QVC_AnswerCellHeight = 2131165227;
	public static int QVC_BottomBarHeight = 2131165232;
	public static int QVC_BottomButtonHeight = 2131165233;
	public static int QVC_BottomButtonWidth = 2131165234;
	public static int QVC_LessonButtonHeight = 2131165231;
	public static int QVC_LessonButtonWidth = 2131165230;
	public static int QVC_NumberTextSize = 2131165224;
	public static int QVC_PromptTextSize = 2131165225;
	public static int QVC_QuestionCellBarCornerRadii = 2131165221;
	public static int QVC_QuestionCellBarHeight = 2131165220;
	public static int QVC_QuestionCellHeight = 2131165226;
	public static int QVC_TextPadding = 2131165229;
	public static int QVC_TextSize = 2131165228;
	public static int QVC_TimerBackgroundMargin = 2131165222;
	public static int QVC_TimerSize = 2131165223;
	/**
	 * The seventeen RDVC_ fields cover 2131165249 to 2131165265. The fifteen RDVC_QH_ fields among
	 * them occupy the upper part, 2131165251 to 2131165265. This leaves RDVC_BottomButtonMargin
	 * (2131165249) and RDVC_QuestionCheckMarkSize (2131165250) just below that range.
	 */
	public static int RDVC_BottomButtonMargin = 2131165249;
	public static int RDVC_QH_ContainerHeight = 2131165253;
	public static int RDVC_QH_ContainerShdMskHeight = 2131165265;
	public static int RDVC_QH_ContainerTitleHeight = 2131165262;
	public static int RDVC_QH_ContainerTitlePadding = 2131165264;
	public static int RDVC_QH_ContainerTitleTextSize = 2131165263;
	public static int RDVC_QH_ScoreBackgroundCornerRadii = 2131165257;
	public static int RDVC_QH_ScoreBackgroundHeight = 2131165255;
	public static int RDVC_QH_ScoreBackgroundMargin = 2131165256;
	public static int RDVC_QH_ScoreBackgroundStroke = 2131165258;
	public static int RDVC_QH_ScoreBackgroundWidth = 2131165254;
	public static int RDVC_QH_ScoreTextSize = 2131165260;
	public static int RDVC_QH_ScoreWidth = 2131165259;
	public static int RDVC_QH_TitleHeight = 2131165251;
	public static int RDVC_QH_TitleTextSize = 2131165252;
	public static int RDVC_QH_UnitTextSize = 2131165261;
	public static int RDVC_QuestionCheckMarkSize = 2131165250;
	/**
	 * The fourteen RVC_ fields cover 2131165235 to 2131165248, directly below the RDVC_ block.
	 * This includes the four RVC_Tile_ fields at 2131165245 to 2131165248.
	 */
	public static int RVC_ContainerCornerRadii = 2131165241;
	public static int RVC_ContainerMargin = 2131165235;
	public static int RVC_ContainerScoreTextSize = 2131165243;
	public static int RVC_ContainerSize = 2131165236;
	public static int RVC_ContainerTitleHeight = 2131165239;
	public static int RVC_ContainerTitleTextSize = 2131165240;
	public static int RVC_ContainerUnitTextSize = 2131165242;
	public static int RVC_QuizTitleTextSize = 2131165244;
	public static int RVC_Tile_QuestionCheckMarkSize = 2131165248;
	public static int RVC_Tile_QuestionNumberTextSize = 2131165247;
	public static int RVC_Tile_StopWatchSize = 2131165245;
	public static int RVC_Tile_TimeTakenTextSize = 2131165246;
	public static int RVC_TimeContainerTextWidth = 2131165238;
	public static int RVC_TimeContainerWidth = 2131165237;
	public static int SIL_LayoutHeight = 2131165191;
	public static int SIL_LayoutWidth = 2131165190;
	/**
	 * The nine SQVC_ fields fill 2131165211 to 2131165219. They sit between the CVC_ block (ending
	 * at 2131165210) and the QVC_ block (starting at 2131165220).
	 */
	public static int SQVC_AttemptsHistoryButtonHeight = 2131165219;
	public static int SQVC_AttemptsHistoryButtonWidth = 2131165218;
	public static int SQVC_ChooseLabelHeight = 2131165213;
	public static int SQVC_ChooseLabelTextSize = 2131165214;
	public static int SQVC_Dimen_QuizTitleHeight = 2131165211;
	public static int SQVC_Dimen_QuizTitleTextSize = 2131165212;
	public static int SQVC_GraphBackgroundCornerRadii = 2131165216;
	public static int SQVC_GraphBackgroundStroke = 2131165217;
	public static int SQVC_SliderWidth = 2131165215;
	/**
	 * The four SVC_ fields take 2131165192 to 2131165195, which is the lowest prefixed block after
	 * SIL_ (2131165190 and 2131165191).
	 */
	public static int SVC_ResetButtonHeight = 2131165194;
	public static int SVC_ResetButtonTitleSize = 2131165195;
	public static int SVC_ResetButtonWidth = 2131165193;
	public static int SVC_TPQTextSize = 2131165192;
	/**
	 * TitleBarHeight (2131165187) and TitleBarTextSize (2131165188) share the low end of the run
	 * with Cell_ShadowMaskHeight (2131165184), the two Modal_ fields (2131165185 and 2131165186)
	 * and ButtonTitleTextSize (2131165189).
	 */
	public static int TitleBarHeight = 2131165187;
	public static int TitleBarTextSize = 2131165188;
}
