/*
 * Speaker request states: none, requested, or currently speaking.
 */
package unnamed

enum class SpeakerRequestState {
    NO_REQUEST,

    REQUESTED,

    SPEAKING
}
