/*
 * Accumulates per-broadcast publishing metrics into one mutable EndPublishingEvent through typed
 * put calls keyed by AnalyticsField, then flattens it into a string-keyed map for reporting. Each
 * setter accepts only the fields that match its value type. Any other key is logged as an error
 * and leaves the event unchanged rather than throwing. resetMetadata swaps in a fresh event, and
 * buildMetadataMap reads whatever has been set since the last reset.
 */
package unnamed

class BroadcastMetadataCollector:FeatureValueSink{
    companion object {
        val TAG = BroadcastMetadataCollector::class.java.simpleName
    }
    /**
     * Single shared event that every put method writes into; a reset replaces it rather than
     * clearing it.
     */
    private var metadata = BroadcastEvent3.EndPublishingEvent()

    fun resetMetadata() {
        metadata = BroadcastEvent3.EndPublishingEvent()
    }

    /**
     * Returns the live event object, so later puts are visible through it, but after resetMetadata
     * a caller still holding this reference sees the old event.
     */
    fun getMetadata(): BroadcastEvent3.EndPublishingEvent = metadata

    /**
     * Copies each tracked field under its AnalyticsField key, null values included, so the map
     * always has the same keys apart from the publish-ready time.
     */
    fun buildMetadataMap(userId: String): Map<String, Any?> {
        val data: MutableMap<String, Any?> = mutableMapOf()
        data[AnalyticsField.BROADCAST_ID.value] = metadata.broadcastId
        data[AnalyticsField.IS_WEBRTC.value] = metadata.isWebRTC
        data[AnalyticsField.IS_AUDIO_ONLY.value] = metadata.isAudioOnly
        data[AnalyticsField.JANUS_ROOM_ID.value] = metadata.janusRoomId
        data[AnalyticsField.GUEST_SESSION_UUID.value] = metadata.guestSessionUuid
        data[AnalyticsField.ICE_FAILED.value] = metadata.isIceFailed
        data[AnalyticsField.DEVICE.value] = metadata.device
        data[AnalyticsField.PLATFORM.value] = metadata.platform
        data[AnalyticsField.PLATFORM_VERSION.value] = metadata.platformVersion
        data[AnalyticsField.APP_VERSION.value] = metadata.appVersion
        data[AnalyticsField.BROADCAST_DURATION_SECONDS.value] = metadata.broadcastDurationSeconds
        // Exactly 0.0 counts as not measured and the key is omitted; for example 0.0 yields no
        // entry while 0.35 is written as 0.35.
        if (metadata.publishReadyTimeSeconds != 0.0) {
            data[AnalyticsField.PUBLISH_READY_TIME_SECONDS.value] = metadata.publishReadyTimeSeconds
        }
        data[AnalyticsField.SLOW_LINK_COUNT.value] = metadata.slowLinkCount
        data[AnalyticsField.PIP_OUT_APP_DURATION.value] = metadata.pipDurationOutAppSeconds
        data[AnalyticsField.PIP_IN_APP_DURATION.value] = metadata.pipDurationInAppSeconds
        data[AnalyticsField.PERISCOPE_USER_ID.value] = metadata.periscopeUserId
        data[AnalyticsField.TWITTER_USER_ID.value] = metadata.twitterUserId
        data[AnalyticsField.APP_NAME.value] = metadata.appName
        data[AnalyticsField.APP_ID.value] = metadata.appId
        data[AnalyticsField.APP_TYPE.value] = metadata.appType
        data[AnalyticsField.DEFAULT_HYDRA_BROADCAST.value] = metadata.defaultHydraBroadcast

        return data
    }

    /**
     * Accepts only IS_WEBRTC, IS_AUDIO_ONLY, ICE_FAILED and DEFAULT_HYDRA_BROADCAST; a repeated
     * call simply overwrites the earlier value.
     */
    override fun putBoolean(userId: String, keyType: AnalyticsField, value: Boolean) {
        when(keyType) {
            AnalyticsField.IS_WEBRTC -> metadata.isWebRTC = value
            AnalyticsField.IS_AUDIO_ONLY -> metadata.isAudioOnly = value
            // ICE failure is also written to the info log, tagged with the publisher's user id.
            AnalyticsField.ICE_FAILED -> {
                AppLogger.logInfo("Metrics", "publisher($userId) ice_failed $value")
                metadata.isIceFailed = value
            }
            AnalyticsField.DEFAULT_HYDRA_BROADCAST -> metadata.defaultHydraBroadcast = value
            else -> ErrorLogger.logError(TAG, "unknown type on broadcast metadata (Boolean)", IllegalArgumentException())
        }
    }

    override fun putString(userId: String, keyType: AnalyticsField, value: String) {
        when(keyType){
            AnalyticsField.BROADCAST_ID -> metadata.broadcastId = value
            AnalyticsField.DEVICE -> metadata.device = value
            AnalyticsField.PLATFORM -> metadata.platform = value
            AnalyticsField.PLATFORM_VERSION -> metadata.platformVersion = value
            AnalyticsField.GUEST_SESSION_UUID -> {
                AppLogger.logInfo("Metrics", "publisher($userId) guest_session_uuid $value")
                metadata.guestSessionUuid = value
            }
            AnalyticsField.JANUS_ROOM_ID -> metadata.janusRoomId = value
            AnalyticsField.APP_VERSION -> metadata.appVersion = value
            AnalyticsField.PERISCOPE_USER_ID -> metadata.periscopeUserId = value
            AnalyticsField.TWITTER_USER_ID -> metadata.twitterUserId = value
            AnalyticsField.APP_NAME -> metadata.appName = value
            AnalyticsField.APP_ID -> metadata.appId = value
            AnalyticsField.APP_TYPE -> metadata.appType = value
            else -> ErrorLogger.logError(TAG, "unknown type on broadcast metadata (String)", IllegalArgumentException())
        }
    }

    /**
     * Values are stored as given, not added to, so callers must pass the running total for
     * SLOW_LINK_COUNT.
     */
    override fun putInt(userId: String, keyType: AnalyticsField, value: Int) {
        when(keyType){
            AnalyticsField.SLOW_LINK_COUNT -> metadata.slowLinkCount = value
            AnalyticsField.PIP_IN_APP_DURATION -> metadata.pipDurationInAppSeconds = value
            AnalyticsField.PIP_OUT_APP_DURATION -> metadata.pipDurationOutAppSeconds = value
            else -> ErrorLogger.logError(TAG, "unknown type on broadcast metadata (Int)", IllegalArgumentException())
        }
    }

    /**
     * Not an override, so callers reach it on this class directly; it handles the two Double
     * fields and logs each value before storing it.
     */
    fun onDoubleMetadata(userId: String, keyType: AnalyticsField, value: Double){
        when(keyType){
            AnalyticsField.PUBLISH_READY_TIME_SECONDS -> {
                AppLogger.logInfo("Metrics", "publisher($userId) janus initialization duration second $value")
                metadata.publishReadyTimeSeconds = value
            }
            AnalyticsField.BROADCAST_DURATION_SECONDS -> {
                AppLogger.logInfo("Metrics", "publisher($userId) publishing duration: $value")
                metadata.broadcastDurationSeconds = value
            }
            else -> ErrorLogger.logError(TAG, "unknown type on broadcast metadata (Double)", IllegalArgumentException())
        }
    }
}
