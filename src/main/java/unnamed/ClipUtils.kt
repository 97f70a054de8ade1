package unnamed

import android.net.Uri

/**
 * Utility functions to compute clip time range, clip urls, etc.
 */
object ClipUtils {

    /**
     * Returns a string representing clip url with the given clip id.
     * @param spaceId id of the space.
     * @param clipId id associated with the clip.
     * @return returns the clip url for the clip resource.
     */
    fun buildClipUrl(spaceId: String, clipId: String): String {
        // The clip id goes in the "clipID" query parameter, the same key getClipIdFromUrl reads,
        // so the two round-trip.
        return Uri.parse(RoomUtils.getSpaceUrl(spaceId)).buildUpon()
                .appendQueryParameter("clipID", clipId)
                .toString()
    }

    /**
     * Returns clip id(replay id) that is extracted from card's expanded url
     */
    fun getClipIdFromUrl(expandedCardUrl: String?): String? {
        // Returns null for a null url, or for a url without a clipID parameter.
        return expandedCardUrl?.let {
            Uri.parse(it).getQueryParameter("clipID")
        }
    }

    /**
     * Calculates clip range relative to the start of a space: from the current position minus the clip
     * duration (never below 0) to the current position.
     *
     * @param spaceStartTimeMs start time of a space. Clip start time and end time are relative to this start time.
     * @param currentTimeMs now time.
     */
    fun calculateClipRange(spaceStartTimeMs: Long, currentTimeMs: Long): ClipPosition {
        // Times become relative to the space start. For example, start 1000 and current 61000 give
        // nowTime 60000; with a 30000 clip duration the range is 30000..60000. With nowTime 10000
        // the start clamps to 0, giving 0..10000.
        val nowTime = currentTimeMs - spaceStartTimeMs
        return ClipPosition(
                0L.coerceAtLeast(nowTime - RoomUtils.getClipDurationMs()),
                nowTime
        )
    }

    /**
     * Returns the overall capability of clipping feature :
     *
     * NOT_CLIPPABLE :
     *    - clipping feature is disabled
     *    - space is not available for replay
     *
     * CLIPPABLE_WITH_CLIPPING_ON:
     *    - clipping feature is enabled
     *    - space is available for replay
     *    - space is available for clipping
     *
     * CLIPPABLE_WITH_CLIPPING_OFF
     *    - clipping feature is enabled
     *    - space is available for replay
     *    - space is not available for clipping
     *
     */
    fun getClippingState(isSpaceAvailableForClipping: Boolean, isSpaceAvailableForReplay: Boolean): ClippingState {
        // Order matters. The feature check and the replay check come before clipping availability,
        // so either one alone makes the space not clippable.
        return when {
            !RoomUtils.isClippingEnabled() -> ClippingState.NOT_CLIPPABLE
            !isSpaceAvailableForReplay -> ClippingState.NOT_CLIPPABLE
            isSpaceAvailableForClipping -> ClippingState.CLIPPABLE_WITH_CLIPPING_ON
            !isSpaceAvailableForClipping -> ClippingState.CLIPPABLE_WITH_CLIPPING_OFF
            else -> ClippingState.NOT_CLIPPABLE
        }
    }

    fun isClippable(expandedUrl: String?): Boolean {
        // A url counts only if it carries a clip id and clip cards are enabled.
        return getClipIdFromUrl(expandedUrl) != null && RoomUtils.isClipCardEnabled()
    }
}
