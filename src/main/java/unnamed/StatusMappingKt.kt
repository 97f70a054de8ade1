/*
 * Maps an audio-space card item into a StatusModel and extracts hashtags from text; the public
 * extensions only forward to private helpers. Most fields are copied from the card's audio space
 * metadata, while social proof, position and item uuid come from the card itself.
 */
package unnamed

fun ListItem2.CardItem.toStatusModel(): StatusModel = buildStatusModel(this)
fun String.extractHashtags(): List<HashTag> = extractHashtagsWithIndices(this)


private fun buildStatusModel(cardItem: ListItem2.CardItem): StatusModel {
    val info: AudioSpaceMetadata = cardItem.getAudioSpace()
    // Keeps only the last three guests, or fewer when the list is shorter; a null guest list stays
    // null.
    val lastNSpeakers = info.getGuests()?.takeLast(3)

    return StatusModel(
        title = info.getTitle(),
        broadcastId = info.getBroadcastId(),
        state = info.getState(),
        scheduleStart = info.getScheduledStart(),
        hashtags = info.getTopics(),
        recordingEnabled = info.getRecordingEnabled(),
        isEmployeeOnly = info.isEmployeeOnly(),
        host = info.getHost(),
        invitationId = "",
        lastNSpeakers = lastNSpeakers,
        totalReplayWatched = info.getTotalReplayWatched(),
        totalLiveListeners = info.getTotalParticipating(),
        totalParticipated = info.getTotalParticipated(),
        totalRegistered = info.getRsvpCount(),
        socialProof = cardItem.getSocialProof(),
        startedAt = info.getStartedAt(),
        endedAt = null,
        isCancelled = false,
        position = cardItem.getIndex(),
        pastStartedAt = info.getEndedAt(),
        isSpaceAvailableForReplay = info.isSpaceAvailableForReplay(),
        itemUuid = cardItem.getUuid(),
        isNotStartedWithoutX = isNotStartedWithoutX(info),
        mediaItem = MediaItemMapper.toMediaItem(info),
        isSubscribed = info.isSubscribed(),
        narrowCastSpaceType = info.getNarrowCastSpaceType()
    )
}

/**
 * True only when the state name equals NOT_STARTED and no start time is recorded, so a recorded
 * start time alone makes it false.
 */
private fun isNotStartedWithoutX(audioSpace: AudioSpaceMetadata): Boolean =
    audioSpace.getState() == StatusModel.State.NOT_STARTED.name && audioSpace.getStartedAt() == null

/**
 * Hashtag indices are counted in code points rather than UTF-16 chars, and the extractor's result
 * is copied into a new mutable list.
 */
private fun extractHashtagsWithIndices(text: String): List<HashTag> =
    HashtagExtractor.extractHashtagsWithCodePointIndices(text).toMutableList()
