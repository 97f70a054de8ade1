/*
 * Names three kinds of speaker-related action as plain enum constants.
 */
package unnamed

enum class SpeakerActionType {
    INVITE_TO_SPEAK,
    REQUEST_TO_SPEAK,
    JOINING_AS_SPEAKER
}
