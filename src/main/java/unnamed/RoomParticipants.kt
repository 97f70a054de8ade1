/*
 * Turns space participants into RoomUserItem rows and orders them: createUserItem builds an item,
 * carrying talking, local mute and cohost flags over from a matching item in an earlier set, while
 * sortByRequestOrder splits items into requesters ordered by request time followed by listeners.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * A match on either the twitter id or the periscope id is enough.
 */
private fun AudioSpaceParticipant.isSameParticipant(oldParticipant: RoomUserItem): Boolean {
    return (this.userId == oldParticipant.twitterUserId || this.periscopeUserId == oldParticipant.periscopeUserId)
}

fun Set<RoomUserItem>.findPrimaryAdmin(): RoomUserItem? {
    return this.find { it.isPrimaryAdmin }
}

fun Collection<RoomUserItem>.sortByRequestOrder(
    requestedUserIds: Map<String, Long>
): Set<RoomUserItem> {
    // Items whose twitter or periscope id is a key of requestedUserIds become requesters, sorted
    // ascending by that value; the twitter id's value wins when both are keys, so values 30 and 10
    // put the item with 10 first.
    val sortedRequesters = this.filter { item ->
        requestedUserIds.containsKey(item.twitterUserId) ||
            requestedUserIds.containsKey(item.periscopeUserId)
    }.map { item ->
        item.copy(status = SpaceParticipantRole.REQUESTER)
    }.sortedWith(
        Comparator { a: RoomUserItem, b: RoomUserItem ->
            val aRequestedAt = requestedUserIds[a.twitterUserId]
                ?: requestedUserIds[a.periscopeUserId] ?: 0L
            val bRequestedAt = requestedUserIds[b.twitterUserId]
                ?: requestedUserIds[b.periscopeUserId] ?: 0L
            aRequestedAt.compareTo(bRequestedAt)
        }
    )
    // Every other item becomes a listener and keeps its input order, after all requesters.
    val listeners = this.filter { item ->
        !requestedUserIds.containsKey(item.twitterUserId) &&
            !requestedUserIds.containsKey(item.periscopeUserId)
    }.map { item ->
        item.copy(status = SpaceParticipantRole.LISTENER)
    }
    // Kotlin's toSet keeps iteration order, so requesters stay ahead of listeners; items equal
    // after the copy collapse into one.
    return (sortedRequesters + listeners).toSet()
}

fun AudioSpaceParticipant.createUserItem(
    status: SpaceParticipantRole,
    oldParticipants: Set<RoomUserItem> = setOf(),
    roomId: String,
    isPrimaryAdmin: Boolean = false
): RoomUserItem {
    var isTalking = false
    var isLocallyMuted = false
    var isCohostInvited = false
    var isCohostPending = false

    // We get some of these from the existing user
    if (status == SpaceParticipantRole.SPEAKER || status == SpaceParticipantRole.ADMIN) {
        // For speakers and admins, talking and local mute come from the matching old item; without
        // one, local mute falls back to the participant's admin or guest mute flags.
        val oldParticipant = oldParticipants.find(this::isSameParticipant)

        isTalking = oldParticipant?.isTalking ?: false

        isLocallyMuted = oldParticipant?.isLocallyMuted
            ?: (this.mutedByAdmin || this.mutedByGuest)

        // The cohost flags are carried over only for speakers; admins always get false.
        isCohostInvited = if (status == SpaceParticipantRole.SPEAKER) {
            oldParticipant?.isInvitedToCohost ?: false
        } else {
            false
        }

        isCohostPending = if (status == SpaceParticipantRole.SPEAKER) {
            oldParticipant?.isPendingCohost ?: false
        } else {
            false
        }
    }

    // Listeners keep only the cohost flags from the old item; any other role, such as a requester,
    // starts with all four flags false.
    if (status == SpaceParticipantRole.LISTENER) {
        val oldParticipant = oldParticipants.find(this::isSameParticipant)
        isCohostInvited = oldParticipant?.isInvitedToCohost ?: false
        isCohostPending = oldParticipant?.isPendingCohost ?: false
    }

    return RoomUserItem(
        twitterUserId = this.userId,
        periscopeUserId = this.periscopeUserId,
        profileImageUrl = this.profileImageUrl,
        isTalking = isTalking,
        displayName = this.displayName,
        status = status,
        isAudioOn = this.isSpeaker,
        isAudioPresent = this.isHost,
        subtitle = this.subtitle,
        spaceId = roomId,
        isLocallyMuted = isLocallyMuted,
        isPrimaryAdmin = isPrimaryAdmin,
        raisedHand = this.raisedHand,
        isInvitedToCohost = isCohostInvited,
        isPendingCohost = isCohostPending,
        hasNftAvatar = this.userData?.hasNftAvatar ?: false
    )
}
