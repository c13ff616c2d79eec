/*
 * Holds named integer keys, one public static int per key, with no behaviour. The values form an
 * unbroken run from 2131492864 to 2131492981. Since 2131492981 − 2131492864 + 1 = 118, which
 * matches the 118 fields, each value is distinct. The run does not overlap the values in DimenRes,
 * DrawableRes, IntegerRes, LayoutRes, RawRes, StringRes or StyleRes, so a key from one of these
 * tables never equals a key from another. The fields are not final, so they can be reassigned and
 * cannot be switch case labels.
 */
package org.selmeza.QuizEngine;

public final class IdRes
{
	/**
	 * The three AVC_ fields take 2131492873 to 2131492875. Just below them, the lowercase attempt
	 * and attempts fields and cellShadowMask fill 2131492866 to 2131492872, so keys that share a
	 * screen prefix in value are not always grouped together by name.
	 */
	public static int AVC_AdContainer = 2131492875;
	public static int AVC_MainLayout = 2131492873;
	public static int AVC_ViewTitle = 2131492874;
	public static int BFVC_BuyButton = 2131492879;
	public static int BFVC_BuyNowIntro = 2131492878;
	public static int BFVC_DownloadButton = 2131492883;
	public static int BFVC_DownloadIntro = 2131492882;
	public static int BFVC_MainLayout = 2131492876;
	public static int BFVC_RestoreButton = 2131492881;
	public static int BFVC_RestoreIntro = 2131492880;
	public static int BFVC_ViewTitle = 2131492877;
	/**
	 * CVC_ values are spread from 2131492884 (CVC_ChildName) to 2131492923 (CVC_BuyFullButton).
	 * Unprefixed fields fall inside that span, such as header at 2131492890. A range test on
	 * values therefore cannot tell whether a key is one of the CVC_ keys.
	 */
	public static int CVC_BuyFullButton = 2131492923;
	public static int CVC_BuyFullView = 2131492922;
	public static int CVC_CategoryName = 2131492891;
	public static int CVC_CategorySubTitle = 2131492893;
	public static int CVC_CategoryTitle = 2131492917;
	public static int CVC_ChildName = 2131492884;
	public static int CVC_FacebookButton = 2131492921;
	public static int CVC_InfoButton = 2131492918;
	public static int CVC_KeyView = 2131492886;
	public static int CVC_LessonButton = 2131492892;
	public static int CVC_ListView = 2131492915;
	public static int CVC_LogoView = 2131492919;
	public static int CVC_ProgressIndicator = 2131492887;
	public static int CVC_ProgressIndicatorForeground = 2131492888;
	public static int CVC_ProgressIndicatorValue = 2131492889;
	public static int CVC_QuizNumber = 2131492885;
	public static int CVC_SettingsButton = 2131492916;
	public static int CVC_TwitterButton = 2131492920;
	public static int IVC_AppIcon = 2131492896;
	public static int IVC_AppName = 2131492897;
	public static int IVC_COATitle = 2131492901;
	public static int IVC_QSTitle = 2131492899;
	public static int IVC_SupportEmail = 2131492900;
	public static int IVC_Version = 2131492898;
	public static int IVC_ViewTitle = 2131492895;
	public static int IVC_Website = 2131492902;
	public static int LVC_MainLayout = 2131492903;
	public static int LVC_ViewTitle = 2131492904;
	public static int LVC_WebView = 2131492905;
	public static int QVC_AdContainer = 2131492943;
	/**
	 * QVC_AnswerText (2131492864) and QVC_AnswerWebView (2131492865) are the two lowest values in
	 * the table, while the other QVC_ fields run from 2131492924 to 2131492948. The QVC_ prefix
	 * therefore does not map to a single contiguous block.
	 */
	public static int QVC_AnswerText = 2131492864;
	public static int QVC_AnswerWebView = 2131492865;
	public static int QVC_ExplanationImage = 2131492946;
	public static int QVC_ExplanationText = 2131492947;
	public static int QVC_ExplanationWebView = 2131492948;
	public static int QVC_QuestionImage = 2131492924;
	public static int QVC_QuestionNumber = 2131492925;
	public static int QVC_QuestionPrompt = 2131492926;
	public static int QVC_QuestionText = 2131492928;
	public static int QVC_QuestionWebView = 2131492929;
	public static int QVC_QuizButton = 2131492937;
	public static int QVC_QuizTimer = 2131492927;
	/**
	 * RDVC_ExplanationText, RDVC_ExplanationWebView and RDVC_MainLayout take 2131492950 to
	 * 2131492952. RDVC_QuestionText and RDVC_QuestionWebView take 2131492961 and 2131492962. The
	 * resultDetails and rdqc_ fields (2131492953 to 2131492960) lie in between.
	 */
	public static int RDVC_ExplanationText = 2131492950;
	public static int RDVC_ExplanationWebView = 2131492951;
	public static int RDVC_MainLayout = 2131492952;
	public static int RDVC_QuestionText = 2131492961;
	public static int RDVC_QuestionWebView = 2131492962;
	public static int RVC_AdContainer = 2131492973;
	public static int RVC_MainLayout = 2131492963;
	public static int RVC_ResultGrid = 2131492971;
	public static int RVC_ScoreContainer = 2131492965;
	public static int RVC_ShareResultButton = 2131492972;
	public static int SQVC_AdContainer = 2131492914;
	public static int SQVC_AttemptsHistoryButton = 2131492910;
	public static int SQVC_ChooseLabel = 2131492911;
	public static int SQVC_GraphViewContainer = 2131492909;
	public static int SQVC_MainLayout = 2131492906;
	public static int SQVC_QuestionSlider = 2131492912;
	public static int SQVC_QuizTitle = 2131492908;
	public static int SQVC_StartQuizButton = 2131492913;
	public static int SQVC_ViewTitle = 2131492907;
	public static int SVC_ViewTitle = 2131492977;
	public static int SV_SplashImage = 2131492981;
	/**
	 * Every field from here on has a name starting with a lowercase letter. These fields are
	 * declared after all capitalised names, but their values interleave with those of the prefixed
	 * fields above.
	 */
	public static int answerButton = 2131492940;
	public static int attemptIndex = 2131492869;
	public static int attemptsHeader = 2131492866;
	public static int attemptsHeaderTitle = 2131492867;
	public static int attemptsScore = 2131492870;
	public static int attemptsTimeTaken = 2131492871;
	public static int attemptsTotalQuestions = 2131492872;
	public static int cellShadowMask = 2131492868;
	public static int explainButton = 2131492949;
	public static int explainPopup = 2131492944;
	public static int explainScrollView = 2131492945;
	public static int header = 2131492890;
	public static int infoView = 2131492894;
	public static int nextButton = 2131492941;
	public static int previousButton = 2131492939;
	/**
	 * The five qhc_ fields fill 2131492930 to 2131492934, inside the span of the QVC_ keys,
	 * between QVC_QuestionWebView (2131492929) and quizMainLayout (2131492935).
	 */
	public static int qhc_avgTimeTaken = 2131492934;
	public static int qhc_correctAnswer = 2131492930;
	public static int qhc_incorrectAnswer = 2131492931;
	public static int qhc_revealedAnswer = 2131492932;
	public static int qhc_skippedAnswer = 2131492933;
	public static int quizFlipper = 2131492938;
	public static int quizMainLayout = 2131492935;
	public static int quizViewTitle = 2131492936;
	/**
	 * The four rdqc_ fields take 2131492957 to 2131492960, directly below RDVC_QuestionText
	 * (2131492961).
	 */
	public static int rdqc_CheckMark = 2131492960;
	public static int rdqc_QuestionImage = 2131492957;
	public static int rdqc_QuestionNumber = 2131492958;
	public static int rdqc_QuestionPrompt = 2131492959;
	public static int resetProgressButton = 2131492980;
	/**
	 * The result fields, apart from resultDetails, cover 2131492964 to 2131492975. resultCheckMark
	 * (2131492975) is the highest, and it sits between RVC_AdContainer (2131492973) and
	 * SVC_ViewTitle (2131492977) in value.
	 */
	public static int resultCheckMark = 2131492975;
	public static int resultDetailsFlipper = 2131492954;
	public static int resultDetailsNextButton = 2131492956;
	public static int resultDetailsPreviousButton = 2131492955;
	public static int resultDetailsViewTitle = 2131492953;
	public static int resultQuestionNumber = 2131492974;
	public static int resultQuizTitle = 2131492970;
	public static int resultScore = 2131492967;
	public static int resultScoreTitle = 2131492966;
	public static int resultTimeTaken = 2131492969;
	public static int resultTimeTakenTitle = 2131492968;
	public static int resultTitle = 2131492964;
	public static int settingsView = 2131492976;
	public static int stopButton = 2131492942;
	/**
	 * timerSlider (2131492978) and timerValueLabel (2131492979) sit with settingsView
	 * (2131492976), SVC_ViewTitle (2131492977) and resetProgressButton (2131492980), ending just
	 * below SV_SplashImage (2131492981), the highest value.
	 */
	public static int timerSlider = 2131492978;
	public static int timerValueLabel = 2131492979;
}
