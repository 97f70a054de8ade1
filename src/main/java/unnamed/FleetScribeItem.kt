/*
 * Turns one record of up to 45 optional values into a JSON body and also gives it value equality,
 * hashing and a readable dump. The record is fixed at construction, and writeBody later walks
 * every property in a fixed order. Each value goes through a small extension helper that skips it
 * when it is null. equals, hashCode and toString all look at the same 45 properties in the same
 * order, so two items that compare equal also hash alike. Null here means "leave the key out", not
 * "write a JSON null".
 */
package unnamed

/**
 * Every parameter defaults to null, so callers name only what they have. Any subset is valid,
 * including none at all. The properties are private vals, so after construction this class reads
 * them only in writeBody, equals, hashCode and toString. A null property adds no key to the body.
 * It still takes part in equality and hashing, and it appears in toString as "null".
 */
class FleetScribeItem(
    private val sessionId: String? = null,
    private val isUnread: Boolean? = null,
    private val threadId: String? = null,
    private val entryId: String? = null,
    private val authorUserId: String? = null,
    private val previousThreadId: String? = null,
    private val previousEntryId: String? = null,
    private val previousAuthorUserId: String? = null,
    private val engagingUserId: String? = null,
    private val mediaType: String? = null,
    private val destination: String? = null,
    private val gestureSource: String? = null,
    private val positionFleetThreadCellInFleetLineIndex: Int? = null,
    private val unreadAvailableThreadsInFleetLineCount: Int? = null,
    private val readAvailableThreadsInFleetLineCount: Int? = null,
    private val positionEntryInThreadIndex: Int? = null,
    private val unreadAvailableEntriesInThreadCount: Int? = null,
    private val readAvailableEntriesInThreadCount: Int? = null,
    private val fleetLineLoadTimeMs: Long? = null,
    private val mediaUploadFailureMessage: String? = null,
    private val fleetMediaSource: String? = null,
    private val seenByCount: Int? = null,
    private val emojiReactionCount: Int? = null,
    private val emojiGlyph: String? = null,
    private val percentOfAvailableEntriesInThread: Int? = null,
    private val mediaLoadTimeMs: Long? = null,
    private val mediaUploadTimeMs: Long? = null,
    private val deepLinks: List<String>? = null,
    private val hasOverlay: Boolean? = null,
    private val hasInterstitial: Boolean? = null,
    private val fleetLineCellType: String? = null,
    private val broadcastId: String? = null,
    private val broadcastGuestCount: Int? = null,
    private val searchTimeMs: Long? = null,
    private val stickerId: String? = null,
    private val stickerSource: String? = null,
    private val stickerType: String? = null,
    private val stickerHasMotion: Boolean? = null,
    private val stickerIds: List<String>? = null,
    private val stickerSources: List<String>? = null,
    private val stickerTypes: List<String>? = null,
    private val stickerHasMotions: List<Boolean>? = null,
    private val loadingTimeMs: Long? = null,
    private val hasLoadingError: Boolean? = null,
    private val visibleTimeMs: Long? = null
) : ScribeItem() {

    // Each helper writes its field only when a value is present
    private fun JsonGenerator.writeBooleanField(fieldName: String, value: Boolean?) {
        // These helpers are extensions on JsonGenerator and run inside writeBody's with(gen)
        // block, so k is called on that same generator. Only null is skipped: false is still
        // passed to k along with the key.
        value?.let { k(fieldName, it) }
    }

    private fun JsonGenerator.writeIntField(fieldName: String, value: Int?) {
        // A zero count or index is still handed to S. Only a null Int leaves the key out.
        value?.let { S(fieldName, it) }
    }

    private fun JsonGenerator.writeLongField(fieldName: String, value: Long?) {
        // Times are Long, so values beyond the Int range reach T unchanged; a null time is skipped
        // like every other field.
        value?.let { T(fieldName, it) }
    }

    private fun JsonGenerator.writeStringField(fieldName: String, value: String?) {
        // Strings get no emptiness check, unlike the list helpers below. An empty string is passed
        // to g0 under its key, and only null is dropped.
        value?.let { g0(fieldName, it) }
    }

    private fun JsonGenerator.writeStringList(fieldName: String, value: List<String>?) {
        // The list is skipped when it is null or when CollectionUtils.nullIfEmpty returns null for
        // it. Otherwise the same non-null list flows into let.
        value?.takeIf { CollectionUtils.nullIfEmpty(it) != null }?.let {
            // The three calls must stay in this order: e with the key, then one e0 per element,
            // then n. Because n sits in the same let block, it runs only when e ran, so each e is
            // paired with exactly one n.
            e(fieldName)
            // Elements go out in list order, and duplicates are written as many times as they
            // occur.
            it.forEach { item -> e0(item) }
            n()
        }
    }

    private fun JsonGenerator.writeBooleanList(fieldName: String, value: List<Boolean>?) {
        // The same gate as writeStringList: null, or a list for which nullIfEmpty gives null,
        // writes nothing and makes no calls.
        value?.takeIf { CollectionUtils.nullIfEmpty(it) != null }?.let {
            e(fieldName)
            // The element type is non-null Boolean, so every entry reaches j as is, with false
            // written like true, between the paired e and n calls.
            it.forEach { item -> j(item) }
            n()
        }
    }

    // Keys come out in the order of these calls, and absent values make no calls at all. Example:
    // an item built with threadId = "t" and seenByCount = 0 makes three calls in this order:
    // g0("thread_id", "t"), S("seen_by_count", 0), then k("is_horizontal_ui", true). Reordering
    // these lines reorders the keys in the output.
    override fun writeBody(gen: JsonGenerator) = with(gen) {
        writeStringField("session_id", sessionId)
        writeBooleanField("is_unread", isUnread)
        writeStringField("thread_id", threadId)
        writeStringField("entry_id", entryId)
        writeStringField("author_user_id", authorUserId)
        writeStringField("previous_thread_id", previousThreadId)
        writeStringField("previous_entry_id", previousEntryId)
        writeStringField("previous_author_user_id", previousAuthorUserId)
        writeStringField("engaging_user_id", engagingUserId)
        // The key here is fleet_media_type, not a snake_case copy of mediaType. Keys are chosen by
        // these literals, not by property names, so renaming a property leaves the output
        // unchanged, while editing a literal changes what readers of the body see.
        writeStringField("fleet_media_type", mediaType)
        writeStringField("destination", destination)
        writeStringField("gesture_source", gestureSource)
        writeIntField("position_fleet_thread_cell_in_fleet_line_index", positionFleetThreadCellInFleetLineIndex)
        writeIntField("unread_available_threads_in_fleet_line_count", unreadAvailableThreadsInFleetLineCount)
        writeIntField("read_available_threads_in_fleet_line_count", readAvailableThreadsInFleetLineCount)
        writeIntField("position_entry_in_thread_index", positionEntryInThreadIndex)
        writeIntField("unread_available_entries_in_thread_count", unreadAvailableEntriesInThreadCount)
        writeIntField("read_available_entries_in_thread_count", readAvailableEntriesInThreadCount)
        writeLongField("fleet_line_load_time_ms", fleetLineLoadTimeMs)
        writeStringField("media_upload_failure_message", mediaUploadFailureMessage)
        writeStringField("fleet_media_source", fleetMediaSource)
        writeIntField("seen_by_count", seenByCount)
        writeIntField("emoji_reaction_count", emojiReactionCount)
        writeStringField("emoji_glyph", emojiGlyph)
        writeIntField("percent_of_available_entries_in_thread", percentOfAvailableEntriesInThread)
        writeLongField("media_load_time_ms", mediaLoadTimeMs)
        writeLongField("media_upload_time_ms", mediaUploadTimeMs)
        writeStringList("deep_links", deepLinks)
        writeBooleanField("has_overlay", hasOverlay)
        writeBooleanField("has_interstitial", hasInterstitial)
        // No property backs this key, so it is written as true on every item, whatever the
        // constructor was given. It is also the only key present on an item built with no
        // arguments.
        writeBooleanField("is_horizontal_ui", true)
        // The property fleetLineCellType is emitted under the shorter key cell_type.
        writeStringField("cell_type", fleetLineCellType)
        writeStringField("broadcast_id", broadcastId)
        writeIntField("broadcast_guest_count", broadcastGuestCount)
        writeLongField("search_time_ms", searchTimeMs)
        writeStringField("sticker_id", stickerId)
        writeStringField("sticker_source", stickerSource)
        writeStringField("sticker_type", stickerType)
        writeBooleanField("sticker_has_motion", stickerHasMotion)
        // The four sticker lists are written independently. Nothing checks that they have equal
        // lengths or line up by index with each other or with the single sticker fields above.
        writeStringList("sticker_ids", stickerIds)
        writeStringList("sticker_sources", stickerSources)
        writeStringList("sticker_types", stickerTypes)
        writeBooleanList("sticker_has_motions", stickerHasMotions)
        writeLongField("loading_time_ms", loadingTimeMs)
        writeBooleanField("has_loading_error", hasLoadingError)
        writeLongField("visible_time_ms", visibleTimeMs)
    }

    // Kotlin classes are final by default and the check uses is, so only another FleetScribeItem
    // can be equal. Each of the 45 properties is compared with ==, which is null-safe: two nulls
    // match, and null never equals a value. Lists compare element by element in order. So an item
    // with an empty stickerIds list differs from one with null, even though writeBody may emit
    // neither.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FleetScribeItem) return false

        // Checks stop at the first mismatch, so the order of these lines affects only speed, not
        // the result.
        if (sessionId != other.sessionId) return false
        if (isUnread != other.isUnread) return false
        if (threadId != other.threadId) return false
        if (entryId != other.entryId) return false
        if (authorUserId != other.authorUserId) return false
        if (previousThreadId != other.previousThreadId) return false
        if (previousEntryId != other.previousEntryId) return false
        if (previousAuthorUserId != other.previousAuthorUserId) return false
        if (engagingUserId != other.engagingUserId) return false
        if (mediaType != other.mediaType) return false
        if (destination != other.destination) return false
        if (gestureSource != other.gestureSource) return false
        if (positionFleetThreadCellInFleetLineIndex != other.positionFleetThreadCellInFleetLineIndex) return false
        if (unreadAvailableThreadsInFleetLineCount != other.unreadAvailableThreadsInFleetLineCount) return false
        if (readAvailableThreadsInFleetLineCount != other.readAvailableThreadsInFleetLineCount) return false
        if (positionEntryInThreadIndex != other.positionEntryInThreadIndex) return false
        if (unreadAvailableEntriesInThreadCount != other.unreadAvailableEntriesInThreadCount) return false
        if (readAvailableEntriesInThreadCount != other.readAvailableEntriesInThreadCount) return false
        if (fleetLineLoadTimeMs != other.fleetLineLoadTimeMs) return false
        if (mediaUploadFailureMessage != other.mediaUploadFailureMessage) return false
        if (fleetMediaSource != other.fleetMediaSource) return false
        if (seenByCount != other.seenByCount) return false
        if (emojiReactionCount != other.emojiReactionCount) return false
        if (emojiGlyph != other.emojiGlyph) return false
        if (percentOfAvailableEntriesInThread != other.percentOfAvailableEntriesInThread) return false
        if (mediaLoadTimeMs != other.mediaLoadTimeMs) return false
        if (mediaUploadTimeMs != other.mediaUploadTimeMs) return false
        if (deepLinks != other.deepLinks) return false
        if (hasOverlay != other.hasOverlay) return false
        if (hasInterstitial != other.hasInterstitial) return false
        if (fleetLineCellType != other.fleetLineCellType) return false
        if (broadcastId != other.broadcastId) return false
        if (broadcastGuestCount != other.broadcastGuestCount) return false
        if (searchTimeMs != other.searchTimeMs) return false
        if (stickerId != other.stickerId) return false
        if (stickerSource != other.stickerSource) return false
        if (stickerType != other.stickerType) return false
        if (stickerHasMotion != other.stickerHasMotion) return false
        if (stickerIds != other.stickerIds) return false
        if (stickerSources != other.stickerSources) return false
        if (stickerTypes != other.stickerTypes) return false
        if (stickerHasMotions != other.stickerHasMotions) return false
        if (loadingTimeMs != other.loadingTimeMs) return false
        if (hasLoadingError != other.hasLoadingError) return false
        if (visibleTimeMs != other.visibleTimeMs) return false

        return true
    }

    // The same 45 properties are folded in the same order as equals, with a null adding 0, so
    // equal items always get equal hashes. Example: if sessionId and isUnread are both null,
    // result is 0 after the second step. If only isUnread = true, result becomes 31 * 0 + 1231 =
    // 1231 and is then multiplied by 31 once for each of the 43 later fields, wrapping silently on
    // Int overflow. A null and a value whose hash is 0, such as the Int 0, add the same amount,
    // but equals still tells them apart.
    override fun hashCode(): Int {
        var result = sessionId?.hashCode() ?: 0
        result = 31 * result + (isUnread?.hashCode() ?: 0)
        result = 31 * result + (threadId?.hashCode() ?: 0)
        result = 31 * result + (entryId?.hashCode() ?: 0)
        result = 31 * result + (authorUserId?.hashCode() ?: 0)
        result = 31 * result + (previousThreadId?.hashCode() ?: 0)
        result = 31 * result + (previousEntryId?.hashCode() ?: 0)
        result = 31 * result + (previousAuthorUserId?.hashCode() ?: 0)
        result = 31 * result + (engagingUserId?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (gestureSource?.hashCode() ?: 0)
        result = 31 * result + (positionFleetThreadCellInFleetLineIndex?.hashCode() ?: 0)
        result = 31 * result + (unreadAvailableThreadsInFleetLineCount?.hashCode() ?: 0)
        result = 31 * result + (readAvailableThreadsInFleetLineCount?.hashCode() ?: 0)
        result = 31 * result + (positionEntryInThreadIndex?.hashCode() ?: 0)
        result = 31 * result + (unreadAvailableEntriesInThreadCount?.hashCode() ?: 0)
        result = 31 * result + (readAvailableEntriesInThreadCount?.hashCode() ?: 0)
        result = 31 * result + (fleetLineLoadTimeMs?.hashCode() ?: 0)
        result = 31 * result + (mediaUploadFailureMessage?.hashCode() ?: 0)
        result = 31 * result + (fleetMediaSource?.hashCode() ?: 0)
        result = 31 * result + (seenByCount?.hashCode() ?: 0)
        result = 31 * result + (emojiReactionCount?.hashCode() ?: 0)
        result = 31 * result + (emojiGlyph?.hashCode() ?: 0)
        result = 31 * result + (percentOfAvailableEntriesInThread?.hashCode() ?: 0)
        result = 31 * result + (mediaLoadTimeMs?.hashCode() ?: 0)
        result = 31 * result + (mediaUploadTimeMs?.hashCode() ?: 0)
        result = 31 * result + (deepLinks?.hashCode() ?: 0)
        result = 31 * result + (hasOverlay?.hashCode() ?: 0)
        result = 31 * result + (hasInterstitial?.hashCode() ?: 0)
        result = 31 * result + (fleetLineCellType?.hashCode() ?: 0)
        result = 31 * result + (broadcastId?.hashCode() ?: 0)
        result = 31 * result + (broadcastGuestCount?.hashCode() ?: 0)
        result = 31 * result + (searchTimeMs?.hashCode() ?: 0)
        result = 31 * result + (stickerId?.hashCode() ?: 0)
        result = 31 * result + (stickerSource?.hashCode() ?: 0)
        result = 31 * result + (stickerType?.hashCode() ?: 0)
        result = 31 * result + (stickerHasMotion?.hashCode() ?: 0)
        result = 31 * result + (stickerIds?.hashCode() ?: 0)
        result = 31 * result + (stickerSources?.hashCode() ?: 0)
        result = 31 * result + (stickerTypes?.hashCode() ?: 0)
        result = 31 * result + (stickerHasMotions?.hashCode() ?: 0)
        result = 31 * result + (loadingTimeMs?.hashCode() ?: 0)
        result = 31 * result + (hasLoadingError?.hashCode() ?: 0)
        result = 31 * result + (visibleTimeMs?.hashCode() ?: 0)
        return result
    }

    // Unlike writeBody, every property is listed here, with absent ones shown as null and lists in
    // their own bracketed form. The constant is_horizontal_ui key does not appear, so this string
    // is for logs and debugging and does not match the JSON body.
    override fun toString(): String {
        return "FleetScribeItem(" +
                "sessionId=$sessionId, " +
                "isUnread=$isUnread, " +
                "threadId=$threadId, " +
                "entryId=$entryId, " +
                "authorUserId=$authorUserId, " +
                "previousThreadId=$previousThreadId, " +
                "previousEntryId=$previousEntryId, " +
                "previousAuthorUserId=$previousAuthorUserId, " +
                "engagingUserId=$engagingUserId, " +
                "mediaType=$mediaType, " +
                "destination=$destination, " +
                "gestureSource=$gestureSource, " +
                "positionFleetThreadCellInFleetLineIndex=$positionFleetThreadCellInFleetLineIndex, " +
                "unreadAvailableThreadsInFleetLineCount=$unreadAvailableThreadsInFleetLineCount, " +
                "readAvailableThreadsInFleetLineCount=$readAvailableThreadsInFleetLineCount, " +
                "positionEntryInThreadIndex=$positionEntryInThreadIndex, " +
                "unreadAvailableEntriesInThreadCount=$unreadAvailableEntriesInThreadCount, " +
                "readAvailableEntriesInThreadCount=$readAvailableEntriesInThreadCount, " +
                "fleetLineLoadTimeMs=$fleetLineLoadTimeMs, " +
                "mediaUploadFailureMessage=$mediaUploadFailureMessage, " +
                "fleetMediaSource=$fleetMediaSource, " +
                "seenByCount=$seenByCount, " +
                "emojiReactionCount=$emojiReactionCount, " +
                "emojiGlyph=$emojiGlyph, " +
                "percentOfAvailableEntriesInThread=$percentOfAvailableEntriesInThread, " +
                "mediaLoadTimeMs=$mediaLoadTimeMs, " +
                "mediaUploadTimeMs=$mediaUploadTimeMs, " +
                "deepLinks=$deepLinks, " +
                "hasOverlay=$hasOverlay, " +
                "hasInterstitial=$hasInterstitial, " +
                "fleetLineCellType=$fleetLineCellType, " +
                "broadcastId=$broadcastId, " +
                "broadcastGuestCount=$broadcastGuestCount, " +
                "searchTimeMs=$searchTimeMs, " +
                "stickerId=$stickerId, " +
                "stickerSource=$stickerSource, " +
                "stickerType=$stickerType, " +
                "stickerHasMotion=$stickerHasMotion, " +
                "stickerIds=$stickerIds, " +
                "stickerSources=$stickerSources, " +
                "stickerTypes=$stickerTypes, " +
                "stickerHasMotions=$stickerHasMotions, " +
                "loadingTimeMs=$loadingTimeMs, " +
                "hasLoadingError=$hasLoadingError, " +
                "visibleTimeMs=$visibleTimeMs" +
                ")"
    }
}
