package unnamed

import androidx.annotation.StringRes

/**
 * Represents a survey prompt
 *
 * @param titleResId The title of the survey.
 * @param subtitleResId The subtitle of the survey.
 * @param positiveLabelResId The positive label string ID.
 * @param negativeLabelResId The negative label string ID.
 * @param surveyUrlResId The URL of the survey.
 */
enum class SurveyPrompt(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val positiveLabelResId: Int,
    @StringRes val negativeLabelResId: Int,
    @StringRes val surveyUrlResId: Int
) {
    /**
     * Every field is a string resource ID, including the survey URL, so the URL is resolved from
     * resources rather than held here.
     */
    SIGN_UP_SURVEY(
        titleResId = SurveyStrings.signUpSurveyTitle,
        subtitleResId = SurveyStrings.signUpSurveySubtitle,
        positiveLabelResId = SurveyStrings.signUpSurveyPositiveLabel,
        negativeLabelResId = SurveyStrings.signUpSurveyNegativeLabel,
        surveyUrlResId = SurveyStrings.signUpSurveyUrl
    )
}
