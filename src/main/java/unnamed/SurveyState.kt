/*
 * Survey state: either idle, or a request to launch a post survey for an event.
 */
package unnamed

sealed class SurveyState {
    object Idle : SurveyState()

    data class LaunchPostSurvey(
        val event: PostSurveyLaunchEvent,
    ) : SurveyState()
}
