/*
 * Converts Periscope audio space API objects into the app's room models. toAudioSpaceModel copies
 * a PsAudioSpace into AudioSpaceMetadata, turning its RFC 3339 time strings into millis and
 * filtering topics. It maps the host and guests through toParticipantModel, which builds a
 * TwitterUser for each participant. toParticipantsModel and toAudioSpaceResponseModel reuse these
 * conversions for participant lists and whole responses.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem
import tv.periscope.android.api.ApiSanitizerUtils
import tv.periscope.android.api.PsAudioSpace
import tv.periscope.android.api.PsAudioSpaceParticipant
import tv.periscope.android.api.PsAudioSpaceParticipants
import tv.periscope.android.api.PsAudioSpaceResponse

/**
 * Null title becomes "", and a non-null title is truncated by ApiSanitizerUtils. Null
 * transcription flag becomes false and null topics become an empty list. Topics with a null name
 * are dropped, so the "INVALID TOPIC NAME" fallback is never reached. The host is given
 * creatorTwitterUserId, which must parse as a Long or toLong throws. Guests fall back to their own
 * twitterUserId.
 */
fun toAudioSpaceModel(audioSpace: PsAudioSpace, isSubscribed: Boolean = false) = with(audioSpace) { AudioSpaceMetadata(
    0,
    0L,
    isEmployeeOnly = this.isEmployeeOnly,
    false,
    mediaKey = mediaKey,

    creatorTwitterUserId = creatorTwitterUserId,
    bannedGlobalRoomIds = emptyList(),
    broadcastId = broadcastId,
    state = state,
    title = title?.let { ApiSanitizerUtils.truncateBroadcastTitle(it) } ?: "",
    scheduledStart = TimeParser.parseRfc3339MillisOrNull(scheduledStart),
    startedAt = TimeParser.parseRfc3339MillisOrNull(start),
    isMuted = isMuted,
    isSubscribed = isSubscribed,
    canceledAt = canceledAt,
    totalParticipating = totalParticipating,
    rsvpCount = rsvpCount,
    totalParticipated = totalParticipated,
    totalLiveListeners = totalLiveListeners,
    totalReplayWatched = totalReplayWatched,
    enableServerSideTranscription = enableServerSideTranscription ?: false,
    maxAdminCapacity = maxAdminCapacity,
    primaryAdminUserId = primaryAdminUserId,
    pendingAdminUserIds = pendingAdminUserIds,
    pendingAdminTwitterUserIds = pendingAdminTwitterUserIds,
    adminTwitterUserIds = adminTwitterUserIds,
    adminUserIds = adminUserIds,
    mentionedTwitterUserIds = mentionedTwitterUserIds,
    ticketTotal = ticketTotal,
    ticketGroupId = ticketGroupId,
    ticketHasPurchased = ticketHasPurchased,
    ticketSold = ticketSold,
    topics = topics?.filter { it.name != null }?.map { wrappedTopic ->
        AudioSpaceTopicItem(
            topicId = wrappedTopic.topicId,
            name = wrappedTopic.name ?: "INVALID TOPIC NAME"
        )
    } ?: emptyList(),
    tweetId = tweetId,
    isSpaceAvailableForReplay = isSpaceAvailableForReplay,
    isSpaceAvailableForClipping = isSpaceAvailableForClipping,
    expectedTimeout = TimeParser.parseRfc3339MillisOrNull(expectedTimeout),
    host = host?.toParticipantModel(creatorTwitterUserId.toLong()),
    guests = guests?.map(PsAudioSpaceParticipant::toParticipantModel),

    isTrending = isTrending,

    replayStartTime = replayStartTime,
    endedAt = TimeParser.parseRfc3339MillisOrNull(endedAt),

    narrowCastSpaceType = narrowCastSpaceType.toNarrowCastSpaceType(),
    disallowJoin = disallowJoin
) }


/**
 * Only the value 2 maps to Narrowcast; any other value, such as 0 or 1, yields None.
 */
private fun Int.toNarrowCastSpaceType() = when(this) {
    2-> NarrowCastSpaceType.Narrowcast
    else-> NarrowCastSpaceType.None
}

/**
 * The default id is the participant's own twitterUserId with !!, so a null id throws when no id is
 * passed. isFollowing becomes friendship 1 or 0, and a null raise-hand emoji becomes "".
 */
fun PsAudioSpaceParticipant.toParticipantModel(
    creatorTwitterUserId: Long = twitterUserId!!.toLong()
) = AudioSpaceParticipant(
    userId = periscopeUserId,
    isMutedByAdmin = isMutedByAdmin,
    isMutedByGuest = isMutedByGuest,
    raisedHandEmoji = raiseHandEmoji ?: "",
    user = TwitterUserBuilder()
        .setProfileImageUrl(avatarUrl)
        .setDisplayName(displayName)
        .setFriendship(if (isFollowing) 1 else 0)
        .setVerified(isVerified)
        .setFollowersCount(numFollowers)
        .setUsername(twitterScreenName)
        .setUserId(creatorTwitterUserId)
        .build(),
)

/**
 * Each null list becomes an empty list, so Participants never holds null lists. numOnListNow
 * copies total and is not recomputed from the list sizes.
 */
fun PsAudioSpaceParticipants.toParticipantsModel() =
    Participants(
        admins = admin?.map(PsAudioSpaceParticipant::toParticipantModel).orEmpty(),
        speakers = speakers?.map(PsAudioSpaceParticipant::toParticipantModel).orEmpty(),
        listeners = listeners?.map(PsAudioSpaceParticipant::toParticipantModel).orEmpty(),
        numOnListNow = total
    )

/**
 * The room id is the space's broadcastId, isUpcoming is left null, and isSubscribed is passed
 * through to the metadata.
 */
fun PsAudioSpaceResponse.toAudioSpaceResponseModel(isSubscribed: Boolean = false) = AudioSpaceResponseModel(
    roomId = audioSpace.broadcastId,
    isUpcoming = null,
    room = toAudioSpaceModel(audioSpace, isSubscribed)
)
