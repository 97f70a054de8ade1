/*
 * True only for the invite-to-speak and request-to-speak action types.
 */
package unnamed

fun SpeakerActionType.isInviteOrRequestToSpeak(): Boolean {
    return (this == SpeakerActionType.INVITE_TO_SPEAK
            || this == SpeakerActionType.REQUEST_TO_SPEAK)
}
