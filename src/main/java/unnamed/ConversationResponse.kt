/*
 * Finds the first attribution result whose status is Accepted and whose responder is not the
 * tweet's own user, and exposes it on DisplayTweet through canonicalTweet; a missing attribution
 * or result list gives null.
 */
package unnamed

val Tweet.acceptedResponse: ResponseEntry?
    get() = attribution?.result?.firstOrNull {
        it.responder.id != user.id && it.status == ApprovalStatus.Accepted
    }

val DisplayTweet.acceptedResponseOf: ResponseEntry?
    get() = canonicalTweet.acceptedResponse

val DisplayTweet.hasAcceptedResponse: Boolean
    get() = acceptedResponseOf != null
