/*
 * Builds one flat analytics map from a user's WebRTC stats reports. buildStatsMap first copies
 * identity fields and timings from the session controller. It then has MetricsPayloadBuilder fill
 * three working maps from the reports and write track stats. After that it adds an audio-only
 * flag, and bandwidth and video stats when at least two media entries exist, then a default
 * broadcast bitrate. The put helpers share one rule: a stat read back as "not_found" is skipped,
 * and any other value is converted to a number and stored under its analytics key.
 */
package unnamed

import org.webrtc.StatsReport

class WebRtcStatsProcessor {

    /**
     * Session bandwidth stats are written before video track stats. So the video track's
     * googTargetEncBitrate is put after the session value, under the same TARGET_BITRATE_BPS key.
     */
    private fun collectStats(stats: MutableMap<String, String>,
                             statsMap: MutableMap<String, Any>,
                             mediaToSsrcMap: MutableMap<MediaType2, MutableMap<String, String>>) {

        collectBandwidthStats(stats, statsMap)
        collectVideoStats(mediaToSsrcMap, statsMap, MediaType2.VIDEO)
    }

    /**
     * Reads sent frame size, feedback counters, round-trip time, frame rate, target bitrate and
     * qpSum for the given media type. The two resolution-limit lookups are then passed together to
     * putResolutionLimits.
     */
    private fun collectVideoStats(mediaToSsrcMap: MutableMap<MediaType2, MutableMap<String, String>>,
                                  statsMap: MutableMap<String, Any>,
                                  mediaType: MediaType2) {

        putIntStatForTrack(mediaToSsrcMap, statsMap,
                "googFrameWidthSent", AnalyticsField.FRAME_WIDTH, mediaType)
        putIntStatForTrack(mediaToSsrcMap, statsMap,
                "googFrameHeightSent", AnalyticsField.FRAME_HEIGHT, mediaType)

        putIntStatForTrack(mediaToSsrcMap, statsMap, "googPlisReceived",
                AnalyticsField.PLI_COUNT, mediaType)
        putIntStatForTrack(mediaToSsrcMap, statsMap, "googNacksReceived",
                AnalyticsField.NACK_COUNT, mediaType)
        putIntStatForTrack(mediaToSsrcMap, statsMap, "googFirsReceived",
                AnalyticsField.FIR_COUNT, mediaType)

        putFloatStatForTrack(mediaToSsrcMap, statsMap, "googRtt",
                AnalyticsField.CURRENT_ROUND_TRIP_MS, mediaType)
        putFloatStatForTrack(mediaToSsrcMap, statsMap, "googFrameRateSent",
                AnalyticsField.FPS, mediaType)

        putFloatStatForTrack(mediaToSsrcMap, statsMap, "googTargetEncBitrate",
                AnalyticsField.TARGET_BITRATE_BPS, mediaType)
        putFloatStatForTrack(mediaToSsrcMap, statsMap, "qpSum",
                AnalyticsField.VIDEO_QUALITY, mediaType)

        MetricsPayloadBuilder.putResolutionLimits(statsMap,
                MetricsPayloadBuilder.getResolutionLimit(mediaToSsrcMap, mediaType, "googBandwidthLimitedResolution"),
                MetricsPayloadBuilder.getResolutionLimit(mediaToSsrcMap, mediaType, "googCpuLimitedResolution"))
    }

    private fun collectBandwidthStats(stats: MutableMap<String, String>,
                                      statsMap: MutableMap<String, Any>) {

        putFloatStat(stats, statsMap, "googAvailableSendBandwidth",
                AnalyticsField.AVAILABLE_BANDWIDTH_BPS)
        putFloatStat(stats, statsMap, "googTargetEncBitrate",
                AnalyticsField.TARGET_BITRATE_BPS)
        putIntStat(stats, statsMap, "googRetransmitBitrate",
                AnalyticsField.RETRANSMISSIONS_SENT)
    }

    /**
     * Converts with toFloat, so a present value that is not a number throws NumberFormatException
     * rather than being skipped.
     */
    private fun putFloatStat(stats: MutableMap<String, String>,
                             statsMap: MutableMap<String, Any>,
                             statName: String,
                             analyticsKey: AnalyticsField) {

        val temp = MetricsPayloadBuilder.getStatValue(stats, statName)
        if (temp != "not_found")
            MetricsPayloadBuilder.putValue(statsMap, temp.toFloat(), analyticsKey)
    }

    /**
     * Same as putFloatStat, except the value is looked up in the stats for one media type.
     */
    private fun putFloatStatForTrack(mediaToStatsMap: MutableMap<MediaType2, MutableMap<String, String>>,
                                     statsMap: MutableMap<String, Any>,
                                     statName: String,
                                     analyticsKey: AnalyticsField,
                                     mediaType: MediaType2) {

        val temp = MetricsPayloadBuilder.getStatValueForTrack(mediaToStatsMap, mediaType, statName)
        if (temp != "not_found")
            MetricsPayloadBuilder.putValue(statsMap, temp.toFloat(), analyticsKey)

    }

    /**
     * Integer counterpart of putFloatStat. toInt rejects decimals, so a reported value like "1.5"
     * throws NumberFormatException.
     */
    private fun putIntStat(stats: MutableMap<String, String>,
                           statsMap: MutableMap<String, Any>,
                           statName: String,
                           analyticsKey: AnalyticsField) {

        val temp = MetricsPayloadBuilder.getStatValue(stats, statName)
        if (temp != "not_found")
            MetricsPayloadBuilder.putValue(statsMap, temp.toInt(), analyticsKey)
    }

    private fun putIntStatForTrack(mediaToStatsMap: MutableMap<MediaType2, MutableMap<String, String>>,
                                   statsMap: MutableMap<String, Any>,
                                   statName: String,
                                   analyticsKey: AnalyticsField,
                                   mediaType: MediaType2) {

        val temp = MetricsPayloadBuilder.getStatValueForTrack(mediaToStatsMap, mediaType, statName)
        if (temp != "not_found")
            MetricsPayloadBuilder.putValue(statsMap, temp.toInt(), analyticsKey)
    }

    /**
     * Copies five identity strings stored for the user and skips any stored as empty. It then
     * copies the period duration and last sync time, skipping each when it is -1. Returns the
     * period duration, -1 included, so buildStatsMap can pass it on to collectTrackStats.
     */
    private fun collectIdentityStats(delegate: SessionController,
                                     userId: String,
                                     finalStatsMaps: MutableMap<String, Any>): Long {
        val broadcastId = delegate.getStoredValue(userId, AnalyticsField.BROADCAST_ID)
        if (broadcastId != "") {
            MetricsPayloadBuilder.putValue(finalStatsMaps, broadcastId, AnalyticsField.BROADCAST_ID)
        }
        val janusRoomId = delegate.getStoredValue(userId, AnalyticsField.JANUS_ROOM_ID)
        if (janusRoomId != "") {
            MetricsPayloadBuilder.putValue(finalStatsMaps, janusRoomId,AnalyticsField.JANUS_ROOM_ID)
        }
        val guestSessionUuid = delegate.getStoredValue(userId, AnalyticsField.GUEST_SESSION_UUID)
        if (guestSessionUuid != "" ) {
            MetricsPayloadBuilder.putValue(finalStatsMaps, guestSessionUuid, AnalyticsField.GUEST_SESSION_UUID)
        }
        val periscopeUserId = delegate.getStoredValue(userId, AnalyticsField.PERISCOPE_USER_ID)
        if (periscopeUserId != "") {
            MetricsPayloadBuilder.putValue(finalStatsMaps, periscopeUserId, AnalyticsField.PERISCOPE_USER_ID)
        }

        val twitterUserId = delegate.getStoredValue(userId, AnalyticsField.TWITTER_USER_ID)
        if (twitterUserId != "") {
            MetricsPayloadBuilder.putValue(finalStatsMaps, twitterUserId, AnalyticsField.TWITTER_USER_ID)
        }

        val diff = delegate.getCountForUser(userId)
        if (diff != -1L) {
            MetricsPayloadBuilder.putValue(finalStatsMaps, diff, AnalyticsField.PERIOD_DURATION_MS)
        }

        val timeToCollectStats = delegate.getLastSyncTime()
        if (timeToCollectStats != -1L) {
            // Math.round of the Double returns a Long, so a whole number is stored.
            MetricsPayloadBuilder.putValue(finalStatsMaps, Math.round(timeToCollectStats.toDouble()), AnalyticsField.TIME_TO_COLLECT_STATS_MS)
        }


        return diff
    }

    /**
     * Makes sure the bitrate key exists: an absent key gets Integer 0, and any existing value is
     * kept.
     */
    private fun ensureBroadcastBitrate(map: MutableMap<String, Any>) {
        if (map[AnalyticsField.BROADCAST_BITRATE_BPS.value] == null) {
            map[AnalyticsField.BROADCAST_BITRATE_BPS.value] = 0
        }
    }

    fun buildStatsMap(userId: String,
                      reportStats: List<StatsReport>,
                      delegate: SessionController): Map<String, Any> {

        // With no reports, nothing is read from the delegate and an empty map is returned.
        if (reportStats.isEmpty()) return emptyMap()

        // Linked maps keep insertion order, so the output lists fields in the order they were
        // written.
        val mapTypeToValue = linkedMapOf<IdTypeReport, MutableList<StatsReport.Value>>()
        val mediaToSsrcMap = linkedMapOf<MediaType2, MutableMap<String, String>>()
        val stats = linkedMapOf<String, String>()
        val pubStats = linkedMapOf<String, Any>()

        val diff = collectIdentityStats(delegate, userId, pubStats)

        MetricsPayloadBuilder.collectReports(
                reportStats,
                mapTypeToValue,
                mediaToSsrcMap,
                stats)

        MetricsPayloadBuilder.collectTrackStats(
                pubStats,
                mediaToSsrcMap,
                mapTypeToValue,
                delegate,
                userId,
                diff)

        // Fewer than two media entries counts as audio only. Reports yielding only an audio entry
        // give size 1, which is true, and bandwidth and video stats are skipped. Audio plus video
        // gives size 2, which is false.
        val isAudioOnly = (mediaToSsrcMap.size < 2)
        MetricsPayloadBuilder.putValue(pubStats, isAudioOnly, AnalyticsField.IS_AUDIO_ONLY)
        if (!isAudioOnly) {
            collectStats(stats, pubStats, mediaToSsrcMap)
        }
        // Runs after every writer above, so it only fills the key when none of them set it.
        ensureBroadcastBitrate(pubStats)
        return pubStats
    }
}
