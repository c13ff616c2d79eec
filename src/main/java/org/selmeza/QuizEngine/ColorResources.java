/*
 * Holds int values that are passed as colour resource ids, as public static fields. None of them
 * is final, so any code can read or reassign them. QuestionAdapter hands three of them to
 * getResources().getColor(): QVC_QuizTimerIndicator for the timer arc, and
 * QVC_SelectedAnswerCellBackground and QVC_CorrectAnswerBackground for answer rows. The names fall
 * into groups by prefix, such as QVC_, RVC_, RDVC_ or AVC_. The fields without a prefix carry
 * plain colours and button colours.
 */
package org.selmeza.QuizEngine;

public final class ColorResources 
{
	/**
	 * Declared first, yet its value comes right after orangeColor's; lookups go by value, so the
	 * order of declarations changes nothing.
	 */
	public static int transparent = 2131099658;
	public static int grayColor = 2131099648;
	public static int whiteColor = 2131099649;
	public static int lightYellow = 2131099650;
	public static int brown = 2131099651;
	public static int redColor = 2131099652;
	public static int blueColor = 2131099653;
	public static int titleGray = 2131099654;
	public static int blackColor = 2131099655;
	public static int greenColor = 2131099656;
	public static int orangeColor = 2131099657;
	public static int ButtonBackground = 2131099659;
	public static int ButtonSelectedBackground = 2131099660;
	public static int ButtonStroke = 2131099661;
	public static int ButtonTitle = 2131099662;
	public static int TitleBarBackground = 2131099663;
	public static int TitleBarText = 2131099664;
	public static int LogoBarBackground = 2131099665;
	public static int BFVC_DescrptionText = 2131099666;
	public static int CVC_HeaderBackground = 2131099667;
	public static int CVC_HeaderText = 2131099668;
	public static int CVC_SubtitleText = 2131099669;
	public static int CVC_QuizCellBackground = 2131099670;
	public static int CVC_QuizCellSelectedBackground = 2131099671;
	public static int CVC_ProgressArc = 2131099672;
	public static int CVC_QuizNumberGradStart = 2131099673;
	public static int CVC_QuizNumberGradEnd = 2131099674;
	public static int SQVC_QuizTitleText = 2131099675;
	public static int SQVC_GraphBackground = 2131099676;
	public static int SQVC_GraphBackgroundStroke = 2131099677;
	public static int SQVC_GraphAxesLines = 2131099678;
	public static int SQVC_GraphGridLines = 2131099679;
	public static int SQVC_GraphAxesTitles = 2131099680;
	public static int SQVC_GraphCorrect = 2131099681;
	public static int SQVC_GraphIncorrect = 2131099682;
	public static int SQVC_GraphRevealed = 2131099683;
	public static int SQVC_GraphSkipped = 2131099684;
	public static int SQVC_ChooseLabelText = 2131099685;
	/**
	 * The QVC_ fields include every colour QuestionAdapter reads while drawing a question row and
	 * its answer rows.
	 */
	public static int QVC_TitleBarBackground = 2131099686;
	public static int QVC_QuestionNumberBackground = 2131099687;
	public static int QVC_QuestionNumberText = 2131099688;
	public static int QVC_QuestionPromptBackground = 2131099689;
	public static int QVC_QuestionPromptText = 2131099690;
	public static int QVC_QuizTimerBackground = 2131099691;
	public static int QVC_QuizTimerText = 2131099692;
	/**
	 * Paint colour of the arc drawable that QuestionAdapter.updateTimer sets as the timer view's
	 * background on each tick.
	 */
	public static int QVC_QuizTimerIndicator = 2131099693;
	public static int QVC_QuestionCellBackground = 2131099694;
	public static int QVC_QuestionText = 2131099695;
	/**
	 * Fills the answer row the user chose once its question is marked answered; QuestionAdapter
	 * applies it after resetting the row to the selector drawable.
	 */
	public static int QVC_SelectedAnswerCellBackground = 2131099697;
	public static int QVC_AnswerCellText = 2131099698;
	/**
	 * Applied in QuestionAdapter.getView after the selected colour, so it wins when the chosen
	 * option is also the correct one.
	 */
	public static int QVC_CorrectAnswerBackground = 2131099699;
	public static int QVC_QuizButtonBackground = 2131099700;
	public static int QVC_QuizButtonSelectedBackground = 2131099701;
	public static int QVC_QuizButtonStroke = 2131099702;
	public static int QVC_ExplainButtonText = 2131099703;
	public static int QVC_ExplainText = 2131099704;
	/**
	 * Declared last in its group, although its value falls between QVC_QuestionText and
	 * QVC_SelectedAnswerCellBackground; only the value matters to a lookup.
	 */
	public static int QVC_AnswerCellBackground = 2131099696;
	public static int RVC_ResultBoardBackground = 2131099705;
	public static int RVC_ScoreTitleText = 2131099706;
	public static int RVC_ScoreTitleBackground = 2131099707;
	public static int RVC_ScoreText = 2131099708;
	public static int RVC_ScoreBackground = 2131099709;
	public static int RVC_QuizTitle = 2131099710;
	public static int RVC_ResultTileLight = 2131099711;
	public static int RVC_ResultTileStrong = 2131099712;
	public static int RVC_ResultTileTimeText = 2131099713;
	public static int RVC_ResultTileNumberText = 2131099714;
	public static int RDVC_QuestionHistoryText = 2131099715;
	public static int RDVC_QuestionHistoryTitleBackground = 2131099716;
	public static int RDVC_HistoryDetailTitleBackground = 2131099717;
	public static int RDVC_HistoryDetailScoreBackground = 2131099718;
	public static int RDVC_HistoryDetailScoreStroke = 2131099719;
	public static int RDVC_CorrectAnswerBackground = 2131099720;
	public static int RDVC_IncorrectAnswerBackground = 2131099721;
	public static int RDVC_RevealedAnswerBackground = 2131099722;
	public static int RDVC_SkippedAnswerBackground = 2131099723;
	public static int RDVC_TimeTakenBackground = 2131099724;
	public static int RDVC_ExplanationTitle = 2131099725;
	public static int RDVC_ExplanationText = 2131099726;
	public static int AVC_HeaderBackground = 2131099727;
	public static int AVC_HeaderText = 2131099728;
	public static int AVC_CellBackground = 2131099729;
	public static int AVC_AttemptIndexBackground = 2131099730;
	public static int AVC_AttemptIndexText = 2131099731;
	public static int AVC_ScoreText = 2131099732;
	public static int AVC_TimeTakenText = 2131099733;
	public static int AVC_TotalQuestionsText = 2131099734;
}
