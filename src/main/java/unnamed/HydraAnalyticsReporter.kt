/*
 * Writes Hydra broadcast and playback metrics into the stores held by hydraMetricsManager
 * (guestSession, topicState, viewerState and inviteState), keyed by a user or publisher ID.
 * Methods that need the own user ID read it from userCache.roomId. When that ID is null, they
 * report a HydraException and return without writing anything. Durations are taken from the shared
 * clock and stored as seconds. Two timestamps are kept between calls: publishStartMillis, set by
 * markPublishStart and read by recordPublishReady, and selfConnectingMillis, set by
 * recordConnecting and read by recordFirstFrame.
 */
package unnamed

import android.content.Context
import tv.periscope.android.hydra.exceptions.HydraException
import unnamed.AnalyticsField.*
import java.util.concurrent.TimeUnit

class HydraAnalyticsReporter(
        private val hydraMetricsManager: HydraMetricsManager,
        private val userCache: UserCache,
        private val context: Context) {

    /**
     * Supplies the device and app details that addCommonProperties attaches to every metrics
     * record; default delegates each call to AppVersionUtils or DeviceInfoUtils.
     */
    interface DeviceInfoDelegate {

        fun getVersionCode(context: Context): Int

        fun getBundleId2(context: Context): String

        fun getOsVersion(): String

        fun getModelName2(): String

        fun getAppType(context: Context): DeviceInfoUtils.AppType

        fun getAppName2(context: Context): String

        companion object {

            val default: DeviceInfoDelegate = object : DeviceInfoDelegate {
                override fun getVersionCode(context: Context): Int = AppVersionUtils.getVersionCode(context)

                override fun getBundleId2(context: Context): String = DeviceInfoUtils.getBundleId(context)
                override fun getModelName2(): String = DeviceInfoUtils.getModelName()

                override fun getOsVersion(): String = DeviceInfoUtils.getOsVersionString()

                override fun getAppType(context: Context): DeviceInfoUtils.AppType = DeviceInfoUtils.getAppType(context)

                override fun getAppName2(context: Context): String = DeviceInfoUtils.getAppName(context)
            }
        }
    }

    /**
     * Zero until markPublishStart runs, and readable from outside but writable only here.
     */
    var publishStartMillis: Long = 0
        private set
    private val clock = TimeSource.instance()
    private val deviceInfoDelegate = DeviceInfoDelegate.default
    /**
     * Connect start time for invited users, which recordConnecting keeps here instead of in
     * topicState; zero after construction or resetSelfConnectingTime.
     */
    private var selfConnectingMillis: Long = 0

    fun setDefaultHydraBroadcast(defaultHydraBroadcast: Boolean) {
        // The elvis return makes the method a no-op apart from the error report when the own user
        // ID is missing; the same pattern is used by each method that reads roomId.
        val userId = userCache.roomId ?: return reportMissingUserId()
        hydraMetricsManager.guestSession.putBoolean(
                userId, AnalyticsField.DEFAULT_HYDRA_BROADCAST, defaultHydraBroadcast)
    }

    private fun millisToSeconds(millis: Long): Double {
        // Divides by 1000 as a double, so fractions are kept: 1500 ms becomes 1.5.
        return millis.toDouble() / TimeUnit.SECONDS.toMillis(1)
    }

    private fun reportMissingUserId() {
        ErrorReporter3.report(HydraException("Own user ID cannot be null"))
    }

    private fun addCommonProperties(params: FeatureValueSink, key: String, broadcastId: String, guestSessionUuid: String) {
        // If the own user ID is missing, none of the common properties are written, although the
        // caller may already have written its own fields.
        val userId = userCache.roomId ?: return reportMissingUserId()
        params.putString(key, AnalyticsField.GUEST_SESSION_UUID, guestSessionUuid)
        params.putString(key, AnalyticsField.BROADCAST_ID, broadcastId)
        // The Janus room ID field is filled with the broadcast ID itself.
        params.putString(key, AnalyticsField.JANUS_ROOM_ID, broadcastId)

        // Common info
        params.putString(key, AnalyticsField.APP_VERSION,
                deviceInfoDelegate.getVersionCode(context).toString())
        params.putString(key, AnalyticsField.PLATFORM, "Android")
        params.putString(key, AnalyticsField.DEVICE, deviceInfoDelegate.getModelName2())
        params.putString(key, AnalyticsField.PLATFORM_VERSION, deviceInfoDelegate.getOsVersion())
        params.putString(key, AnalyticsField.PERISCOPE_USER_ID, userId)
        // A missing Twitter ID is stored as an empty string rather than being skipped.
        params.putString(key, AnalyticsField.TWITTER_USER_ID,
                userCache.self.twitterId ?: "")
        params.putString(key, AnalyticsField.APP_TYPE,
                deviceInfoDelegate.getAppType(context).toString())
        params.putString(key, AnalyticsField.APP_ID, deviceInfoDelegate.getBundleId2(context))
        params.putString(key, AnalyticsField.APP_NAME, deviceInfoDelegate.getAppName2(context))
    }

    fun recordPlaybackStart(delegate: PlaybackMetricsDelegate,
                            publisherId: String, broadcastId: String, isAudioOnly: Boolean, guestSessionUuid: String) {
        delegate.putBoolean(publisherId, AnalyticsField.IS_AUDIO_ONLY, isAudioOnly)
        delegate.putBoolean(publisherId, AnalyticsField.IS_WEBRTC, true)

        // Playback duration is recorded only when the player stats for this publisher have a start
        // time; the other fields are written either way.
        val playbackStartTime = delegate.playerStats()[publisherId]?.playbackStartTimeMs
        playbackStartTime?.let {
            val durationMillis = clock.currentTimeMillis() - it
            delegate.recordDouble(publisherId, AnalyticsField.PLAYBACK_DURATION_SECONDS,
                    millisToSeconds(durationMillis))
        }
        addCommonProperties(delegate, publisherId, broadcastId, guestSessionUuid)
    }

    fun recordBroadcastStart(delegate: BroadcastMetadataCollector,
                             isAudioOnly: Boolean, broadcastId: String, guestSessionUuid: String) {
        val userId = userCache.roomId ?: return reportMissingUserId()

        val broadcastStartTime = hydraMetricsManager.startTime
        // If hydraMetricsManager has no broadcast start time, the duration field is left unset.
        broadcastStartTime?.let {
            delegate.putDouble(userId, AnalyticsField.BROADCAST_DURATION_SECONDS,
                    millisToSeconds(clock.currentTimeMillis() - it))
        }
        delegate.putBoolean(userId, AnalyticsField.IS_AUDIO_ONLY, isAudioOnly)
        delegate.putBoolean(userId, AnalyticsField.IS_WEBRTC, true)
        addCommonProperties(delegate, userId, broadcastId, guestSessionUuid)
    }

    fun clearPlaybackUser(userId: String, publisherId: String?) {
        // The publisher's own entry is left untouched; only other users are taken off stage and
        // demoted.
        if (userId != publisherId) {
            hydraMetricsManager.inviteState.apply {
                removeFromStage(userId)
                demoteToListener(userId)
            }
        }
    }

    fun removePlaybackUser(userId: String) {
        hydraMetricsManager.inviteState.addSpeaker(userId)
    }

    fun onPlaybackUserChanged(userId: String, publisherId: String?) {
        // For the publisher itself, the viewer cache is cleared; for anyone else, the space is
        // resumed and that user is promoted to speaker.
        if (userId == publisherId) {
            hydraMetricsManager.viewerState.clearCache()
        } else {
            hydraMetricsManager.inviteState.let {
                it.resumeSpace()
                it.promoteToSpeaker(userId)
            }
        }
    }

    /** When a playback user starts first frame  */
    fun recordFirstFrame(userId: String) {
        // The first-frame timestamp is always written, even when no connect start time is known.
        hydraMetricsManager.topicState.recordLong(userId, START_PLAYBACK, clock.currentTimeMillis())

        val connectStartTime = hydraMetricsManager.topicState.playerStats()[userId]?.startConnectingTimeMs
        connectStartTime?.let {
            // A stored connect time of 0 means the user was invited and its start time lives in
            // selfConnectingMillis. For example, if selfConnectingMillis is 10,000 and now is
            // 12,500, the time to first frame is 2.5 s.
            val setupStartTime = if (it == 0L) selfConnectingMillis else it
            val setupTimeMillis = clock.currentTimeMillis() - setupStartTime
            hydraMetricsManager.topicState.recordDouble(
                    userId, TIME_TO_FIRST_FRAME_SECONDS, millisToSeconds(setupTimeMillis))
        }
    }

    fun recordFirstFramesForUsers(playbackUserIds: List<String>) {
        playbackUserIds.forEach { userId: String ->
            recordFirstFrame(userId)
        }
    }

    /** When a user starts connecting  */
    fun recordConnecting(userId: String) {
        // Invited users get their connect start in the local field, and other users get theirs in
        // topicState; recordFirstFrame reads back from whichever one applies.
        if (hydraMetricsManager.isUserInvited(userId)) {
            selfConnectingMillis = clock.currentTimeMillis()
        } else {
            hydraMetricsManager.topicState.recordLong(userId, BROADCAST_CONNECTING_TIME_MS, clock.currentTimeMillis())
        }
    }

    fun recordSlowLinks(endPublishingEvent: PublishingMetrics.EndPublishingEvent) {
        val userId = userCache.roomId ?: return reportMissingUserId()

        // The own count is taken from the end event plus one. A count of 3 in the event stores 4.
        hydraMetricsManager.guestSession.putInt(
                userId, SLOW_LINK_COUNT, endPublishingEvent.slowLinkCount + 1)

        // Increment each participant's count as well
        hydraMetricsManager.participantIds
                .forEach { participantId: String ->
                    hydraMetricsManager.topicState.playerStats()[participantId]?.slowLinkCount
                            ?.let {
                                // Participants with no player stats, or with no slowLinkCount, are
                                // skipped, so a count is only incremented and never created.
                                hydraMetricsManager.topicState
                                        .putInt(participantId, SLOW_LINK_COUNT, it + 1)
                            }
                }
    }

    fun recordIceFailure(userId: String) {
        // The flag goes to guestSession for invited users and to topicState for everyone else, the
        // same split that recordConnecting uses.
        if (hydraMetricsManager.isUserInvited(userId)) {
            hydraMetricsManager.guestSession.putBoolean(userId, ICE_FAILED, true)
        } else {
            hydraMetricsManager.topicState.putBoolean(userId, ICE_FAILED, true)
        }
    }

    fun resetMetrics() {
        hydraMetricsManager.viewerState.flush()
        hydraMetricsManager.inviteState.pauseSpace()
    }

    fun markPublishStart() {
        publishStartMillis = clock.currentTimeMillis()
    }

    fun recordPublishReady() {
        val userId = userCache.roomId ?: return reportMissingUserId()

        // The time is measured from publishStartMillis, so markPublishStart must be called first
        // for the value to be a duration.
        hydraMetricsManager.guestSession
                .putDouble(userId, PUBLISH_READY_TIME_SECONDS,
                        millisToSeconds(clock.currentTimeMillis() - publishStartMillis))
    }

    fun flushMetrics() {
        hydraMetricsManager.viewerState.start()
        hydraMetricsManager.inviteState.startSpace()
    }

    fun recordSelfUserIds() {
        val userId = userCache.roomId ?: return reportMissingUserId()
        val viewerState = hydraMetricsManager.viewerState
        // The own user ID is used both as the record key and as the stored Periscope user ID.
        viewerState.putString(userId, PERISCOPE_USER_ID, userId)
        viewerState.putString(userId, TWITTER_USER_ID,
                userCache.self.twitterId ?: "")
    }

    fun clearSelfUserMetrics() {
        val userId = userCache.roomId ?: return reportMissingUserId()
        // The viewer state is stopped before being re-tokened with the own user ID.
        hydraMetricsManager.viewerState.let {
            it.stop()
            it.setToken(userId)
        }
    }

    fun resetSelf() {
        hydraMetricsManager.viewerState.reset()
    }

    fun resetSelfConnectingTime() {
        // Clears the fallback start time that recordFirstFrame uses for users whose stored connect
        // time is zero.
        selfConnectingMillis = 0
    }

    fun stopPlaybackMetrics() {
        hydraMetricsManager.inviteState.let {
            it.endSpace()
            it.muteSelf()
        }
    }
}
