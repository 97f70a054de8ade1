/*
 * View state for the subscriptions survey, holding only the prompt type.
 */
package unnamed

data class SubscriptionsSurveyViewState(
    val surveyType: SurveyPrompt
  ) : ViewState2
