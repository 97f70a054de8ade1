/*
 * Turns one user's WebRTC StatsReport list into a flat analytics map. buildStats first writes
 * session fields from SpaceControls and has MetricsPayloadBuilder group the reports by media type.
 * It then adds video fields only when more than one media type appears, and audio fields on every
 * non-empty call. SpaceControls keeps the last counts for each user between calls, so packet and
 * frame counters are reported as deltas. Any stat that comes back as "not_found" is skipped.
 */
package unnamed

import org.webrtc.StatsReport
import unnamed.AnalyticsField.*

class RtcStatsMapper {

    // Adds the audio jitter-buffer delay as a float, and lost audio packets as the change since
    // this user's previous call.
    private fun collectAudioStats(finalStatsMaps: Map<MediaType2, Map<String, String>>,
                                  stats: MutableMap<String, Any>,
                                  delegate: SpaceControls,
                                  userId: String,
                                  mediaType: MediaType2) {
        putFloatStat(finalStatsMaps, stats, "googJitterBufferMs", AUDIO_FRAME_JITTER_BUFFER_DELAY_MS, mediaType)
        putPacketCountDelta(delegate, userId, finalStatsMaps, stats, "packetsLost", AUDIO_PACKETS_LOST_COUNT, mediaType)
    }

    // Video counters use the same delta scheme as audio, while bandwidth is read from the
    // session-wide reports and not from the per-media map.
    private fun collectVideoStats(sessionReports: Map<String, String>,
                                  stats: MutableMap<String, Any>,
                                  finalStatsMaps: Map<MediaType2, Map<String, String>>,
                                  delegate: SpaceControls,
                                  userId: String,
                                  mediaType: MediaType2) {
        putPacketCountDelta(delegate, userId, finalStatsMaps, stats, "packetsLost", VIDEO_PACKETS_LOST_COUNT, mediaType)
        putPacketCountDelta(delegate, userId, finalStatsMaps, stats, "framesDecoded", VIDEO_FRAMES_DECODED_COUNT, mediaType)
        putAvailableBandwidth(sessionReports, stats)
        putIntStat(finalStatsMaps, stats, "googPlisSent", PLI_COUNT, mediaType)
        putIntStat(finalStatsMaps, stats, "googNacksSent", NACK_COUNT, mediaType)
        putIntStat(finalStatsMaps, stats, "googFirsSent", FIR_COUNT, mediaType)
        putFloatStat(finalStatsMaps,
                     stats,
                     "googJitterBufferMs",
                     VIDEO_FRAME_JITTER_BUFFER_DELAY_MS,
                     mediaType)

        putFloatStat(finalStatsMaps, stats, "googInterframeDelayMax", INTERFRAME_DELAY_MAX_MS, mediaType)
    }

     // Reads googAvailableReceiveBandwidth from the shared reports, and a value that is not
     // numeric makes toFloat throw.
     private fun putAvailableBandwidth(sessionReports: Map<String, String>,
                                       stats: MutableMap<String, Any>) {
         val statsAsString = MetricsPayloadBuilder.getString(sessionReports, "googAvailableReceiveBandwidth")
         if (statsAsString != "not_found") {
             MetricsPayloadBuilder.put(stats, statsAsString.toFloat(), AVAILABLE_BANDWIDTH_BPS)
         }
     }

    // Copies one stat for the given media type as a Float. A missing stat adds nothing, and a
    // non-numeric one throws NumberFormatException.
    private fun putFloatStat(finalStatsMaps: Map<MediaType2, Map<String, String>>,
                             stats: MutableMap<String, Any>, statString: String,
                             analyticsField: AnalyticsField, mediaType: MediaType2) {
        val statsAsString = MetricsPayloadBuilder.getStringFor(finalStatsMaps, mediaType, statString)
        if (statsAsString != "not_found") {
            MetricsPayloadBuilder.put(stats, statsAsString.toFloat(), analyticsField)
        }
    }

    private fun putPacketCountDelta(delegate: SpaceControls, userId: String,
                                    finalStatsMaps: Map<MediaType2, Map<String, String>>,
                                    stats: MutableMap<String, Any>, rtsStat: String,
                                    analyticsField: AnalyticsField, mediaType: MediaType2) {
        // The previous count is read before the new one is stored, so the subtraction below uses
        // the prior call's value.
        val oldCount = delegate.getCount(userId, analyticsField)
        val statsAsString = MetricsPayloadBuilder.getStringFor(finalStatsMaps,
                                                               mediaType,
                                                               rtsStat)
        if (statsAsString != "not_found") {
            val newCount = statsAsString.toInt()
            delegate.putCount(userId, analyticsField, newCount)
            // -1 means there is no earlier sample, so the first call only records a baseline. For
            // example, a stored 10 and a new 14 report 4.
            if (oldCount != -1) {
                // we want delta values here, not the complete value.
                MetricsPayloadBuilder.put(stats, newCount - oldCount, analyticsField)
            }
        }
    }

    // Works like putFloatStat but parses the value as an Int, so a fractional string such as "1.5"
    // throws.
    private fun putIntStat(finalStatsMaps: Map<MediaType2, Map<String, String>>,
                           stats: MutableMap<String, Any>, rtsStat: String,
                           analyticsField: AnalyticsField, mediaType: MediaType2) {
        val statsAsString = MetricsPayloadBuilder.getStringFor(finalStatsMaps,
                                                               mediaType,
                                                               rtsStat)
        if (statsAsString != "not_found") {
            MetricsPayloadBuilder.put(stats, statsAsString.toInt(), analyticsField)
        }
    }

    // Writes the fullscreen flag, one id field and the timing fields, then returns the listen
    // time, which is -1 when none is known.
    private fun collectSessionStats(delegate: SpaceControls, userId: String, stats: MutableMap<String, Any>): Long {
        MetricsPayloadBuilder.put(stats,
                                  delegate.hasPermission(userId, IS_FULL_SCREENED), IS_FULL_SCREENED)

        // falls back to the broadcast id when there is no guest session uuid
        val guestSessionUuidVal = delegate.getStringValue(userId, GUEST_SESSION_UUID)

        // Exactly one of GUEST_SESSION_UUID or BROADCAST_ID is written, never both.
        if (guestSessionUuidVal != "") {
            MetricsPayloadBuilder.put(stats, guestSessionUuidVal, GUEST_SESSION_UUID)
        } else {
            MetricsPayloadBuilder.put(stats, delegate.getStringValue(userId, BROADCAST_ID), BROADCAST_ID)
        }

        val listenTime = delegate.getListenTime(userId)
        if (listenTime != -1L) {
            MetricsPayloadBuilder.put(stats, listenTime, STREAM_PERIOD_DURATION)
        }

        val joinTime = delegate.getJoinTime(userId)
        if (joinTime != -1L) {
            // The join time is sent as the Int that Math.round gives for its Float value.
            MetricsPayloadBuilder.put(stats, Math.round(joinTime.toFloat()), TIME_TO_COLLECT_STREAM_STATS_MS)
        }

        return listenTime
    }

    fun buildStats(userId: String, reportStats: List<StatsReport>, delegate: SpaceControls): Map<String, Any> {
        // An empty report list returns before any SpaceControls access, so no counts or flags are
        // updated.
        if (reportStats.isEmpty()) return emptyMap()

        val idTypeReportListMap = mutableMapOf<IdTypeReport, List<StatsReport.Value>>()
        val finalStatsMaps = mutableMapOf<MediaType2, Map<String, String>>()
        val commonReports = mutableMapOf<String, String>()

        val stats = mutableMapOf<String, Any>()

        // Session stats come first because their listen time is passed to collectMediaStats.
        val listenTime= collectSessionStats(delegate, userId, stats)
        // finalStatsMaps is keyed by media type and drives the audio-only decision and every
        // per-media lookup below.
        MetricsPayloadBuilder.collectReports(reportStats, idTypeReportListMap, finalStatsMaps, commonReports)

        MetricsPayloadBuilder.collectMediaStats(stats, finalStatsMaps, idTypeReportListMap, delegate, userId, listenTime)

        // Fewer than two media-type entries counts as audio-only. For example, a map holding only
        // AUDIO has size 1 and gives true. The flag is also stored on the delegate.
        val isAudioOnly = finalStatsMaps.size < 2
        delegate.putBoolean(userId, IS_AUDIO_ONLY, isAudioOnly)
        MetricsPayloadBuilder.put(stats, isAudioOnly, IS_AUDIO_ONLY)
        if (!isAudioOnly) {
            // there is video track
            collectVideoStats(commonReports, stats, finalStatsMaps, delegate, userId, MediaType2.VIDEO)
        }

        // Audio fields are added whether or not video was present.
        collectAudioStats(finalStatsMaps, stats, delegate, userId, MediaType2.AUDIO)

        return stats
    }
}
