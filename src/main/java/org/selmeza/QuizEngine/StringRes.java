/*
 * Holds named integer keys, one public static int per key, and no text at all. Reading
 * SupportEmail, for example, yields 2131361796, not an address. The values run from 2131361792 to
 * 2131361889, which is 98 numbers for 98 fields, so each value is distinct. The fields are
 * declared alphabetically, with all capitalised names before lowercase ones, so a field's value
 * cannot be found from its position in the listing. The fields are not final, so they can be
 * reassigned at run time and cannot be switch case labels.
 */
package org.selmeza.QuizEngine;

public final class StringRes
{
	/**
	 * The AVC_String_ fields hold the four highest values in the table, 2131361886 to 2131361889.
	 * AVC_String_ViewTitle is the lowest of the four even though it is declared last.
	 */
	public static int AVC_String_Score = 2131361887;
	public static int AVC_String_TimeTaken = 2131361888;
	public static int AVC_String_TotalQuestions = 2131361889;
	public static int AVC_String_ViewTitle = 2131361886;
	public static int AdUnitId = 2131361813;
	public static int AppVersion = 2131361795;
	/**
	 * The BFVC_ fields fill 2131361832 to 2131361842. Each CD_ key sits next to a String_ key in
	 * value, such as BFVC_String_BuyButtonTitle at 2131361834 and BFVC_CD_BuyButton at 2131361835.
	 * Their declaration order separates the two.
	 */
	public static int BFVC_CD_BuyButton = 2131361835;
	public static int BFVC_CD_DownloadButton = 2131361841;
	public static int BFVC_CD_RestoreButton = 2131361838;
	public static int BFVC_String_BuyButtonTitle = 2131361834;
	public static int BFVC_String_DownloadButttonTitle = 2131361840;
	public static int BFVC_String_DownloadSeparate = 2131361839;
	public static int BFVC_String_FetchingDetails = 2131361842;
	public static int BFVC_String_Intro = 2131361833;
	public static int BFVC_String_Restore = 2131361836;
	public static int BFVC_String_RestoreButtonTitle = 2131361837;
	public static int BFVC_String_ViewTitle = 2131361832;
	/**
	 * CVC_CD_SettingsButton (2131361847), CVC_CD_InfoButton (2131361848) and
	 * CVC_String_BuyFullButtonTitle (2131361849) follow LVC_String_LessonViewTitle (2131361846) in
	 * value.
	 */
	public static int CVC_CD_InfoButton = 2131361848;
	public static int CVC_CD_SettingsButton = 2131361847;
	public static int CVC_String_BuyFullButtonTitle = 2131361849;
	public static int ChapterExam = 2131361812;
	/**
	 * The four Error_ fields take 2131361828 to 2131361831, and each Title field is one lower than
	 * its Text field. For example, Error_NetworkConnectionTitle is 2131361828 and
	 * Error_NetworkConnectionText is 2131361829.
	 */
	public static int Error_NetworkConnectionText = 2131361829;
	public static int Error_NetworkConnectionTitle = 2131361828;
	public static int Error_ServerIssueText = 2131361831;
	public static int Error_ServerIssueTitle = 2131361830;
	public static int Facebook = 2131361799;
	public static int FinalExam = 2131361810;
	public static int FinalExamQuiz = 2131361811;
	public static int FullAppName = 2131361794;
	public static int FullVersionUrl = 2131361814;
	public static int IAB_Id = 2131361815;
	public static int LVC_String_LessonViewTitle = 2131361846;
	/**
	 * The nine Label_ fields cover 2131361800 to 2131361808, with Label_SplashActivity lowest at
	 * 2131361800. categoryTitle (2131361809) continues straight after them in value.
	 */
	public static int Label_AttemptsActivity = 2131361807;
	public static int Label_CategoryActivity = 2131361801;
	public static int Label_LessonActivity = 2131361808;
	public static int Label_PhoneDetailActivity = 2131361803;
	public static int Label_PhoneMasterActivity = 2131361802;
	public static int Label_QuizActivity = 2131361804;
	public static int Label_ResultActivity = 2131361805;
	public static int Label_ResultDetailsActivity = 2131361806;
	public static int Label_SplashActivity = 2131361800;
	/**
	 * The QVC_CD_ fields fill 2131361862 to 2131361865, between the SQVC_ block (ending at
	 * 2131361861) and RVC_String_ViewTitle (2131361866).
	 */
	public static int QVC_CD_ExplainButton = 2131361864;
	public static int QVC_CD_NextButton = 2131361863;
	public static int QVC_CD_PreviousButton = 2131361862;
	public static int QVC_CD_StopButton = 2131361865;
	public static int RDVC_CD_NextButton = 2131361885;
	public static int RDVC_CD_PreviousButton = 2131361884;
	/**
	 * The RDVC_ fields occupy 2131361876 to 2131361885, directly after the RVC_ block, which ends
	 * at 2131361875.
	 */
	public static int RDVC_String_CorrectAnswerTitle = 2131361878;
	public static int RDVC_String_ExplanationTitle = 2131361883;
	public static int RDVC_String_IncorrectAnswerTitle = 2131361879;
	public static int RDVC_String_QuestionHistoryTitle = 2131361877;
	public static int RDVC_String_RevealedAnswerTitle = 2131361880;
	public static int RDVC_String_SkippedAnswerTitle = 2131361881;
	public static int RDVC_String_TimeTakenTitle = 2131361882;
	public static int RDVC_String_ViewTitle = 2131361876;
	public static int RVC_CD_ShareResultButton = 2131361874;
	public static int RVC_ShareSubject = 2131361875;
	public static int RVC_String_AvgTimeTakenUnit = 2131361870;
	public static int RVC_String_ScoreTitle = 2131361867;
	public static int RVC_String_ShareAgain = 2131361873;
	public static int RVC_String_ShareResult = 2131361872;
	public static int RVC_String_TimeTakenTitle = 2131361868;
	public static int RVC_String_TimeTakenUnit = 2131361869;
	public static int RVC_String_TimesAnsweredUnit = 2131361871;
	public static int RVC_String_ViewTitle = 2131361866;
	/**
	 * The SQVC_ fields take 2131361850 to 2131361861. The four graph legend keys are consecutive,
	 * 2131361853 to 2131361856.
	 */
	public static int SQVC_CD_AttemptsButton = 2131361860;
	public static int SQVC_CD_SeekBar = 2131361861;
	public static int SQVC_CD_StartButton = 2131361859;
	public static int SQVC_String_ChooseLabelText = 2131361857;
	public static int SQVC_String_GraphCorrectLegend = 2131361853;
	public static int SQVC_String_GraphIncorrectLegend = 2131361854;
	public static int SQVC_String_GraphRevealedLegend = 2131361855;
	public static int SQVC_String_GraphSkippedLegend = 2131361856;
	public static int SQVC_String_GraphTitle = 2131361850;
	public static int SQVC_String_GraphXLabel = 2131361852;
	public static int SQVC_String_GraphYLabel = 2131361851;
	public static int SQVC_String_StartButtonTitle = 2131361858;
	public static int SVC_CD_ClosePopup = 2131361845;
	public static int SVC_String_ResetProgressButtonText = 2131361844;
	public static int SVC_String_TPQTitle = 2131361843;
	public static int SupportEmail = 2131361796;
	public static int Twitter = 2131361798;
	public static int WebSite = 2131361797;
	public static int allow = 2131361820;
	/**
	 * app_id holds the lowest value in the table, 2131361792. It is followed by app_name,
	 * FullAppName, AppVersion, SupportEmail, WebSite, Twitter and Facebook at 2131361793 through
	 * 2131361799.
	 */
	public static int app_id = 2131361792;
	public static int app_name = 2131361793;
	public static int application_error = 2131361821;
	public static int buy_button = 2131361825;
	public static int categoryTitle = 2131361809;
	public static int check_license = 2131361817;
	public static int checking_license = 2131361818;
	public static int dont_allow = 2131361819;
	/**
	 * The lowercase keys from please_wait (2131361816) to quit_button (2131361827) form one block,
	 * apart from categoryTitle, which is separate at 2131361809.
	 */
	public static int please_wait = 2131361816;
	public static int quit_button = 2131361827;
	public static int retry_button = 2131361826;
	public static int unlicensed_dialog_body = 2131361823;
	public static int unlicensed_dialog_retry_body = 2131361824;
	public static int unlicensed_dialog_title = 2131361822;
}
