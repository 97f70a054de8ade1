/*
 * Records timestamps and string and float fields for a broadcast publishing session behind
 * SessionController, and uses -1 for any timestamp not yet recorded. start, reset, flush and
 * clearCache stamp the current TimeSource time into the start, connected, first-frame and end
 * fields. stop, then setToken, carry the first-frame time through pendingTimestamp into
 * bitrateMetrics as the previous end time. getLastSyncTime and getCountForUser derive durations
 * from these stamps and return -1 when a needed stamp is missing. The string and float accessors
 * route by AnalyticsField.
 */
package unnamed

class MetricsTracker : SessionController {

    companion object {
        private val TAG = MetricsTracker::class.java.simpleName
    }

    /**
     * Holds the two byte counters and the previous end time that getCountForUser measures from.
     */
    private var bitrateMetrics: PeriodicMetadata.PublishingStats
    /**
     * All timestamps are milliseconds from timeSource, with -1 meaning not set.
     */
    private var startTimestamp: Long = -1
    private var endTimestamp: Long = -1
    private var connectedTimestamp: Long = -1
    private var firstFrameTimestamp: Long = -1
    private var pendingTimestamp: Long = -1
    private var broadcastId: String = ""
    private var janusRoomId: String = ""
    private var guestSessionUuid: String = ""
    private var periscopeUserId: String = ""
    private var twitterUserId: String = ""
    private var selectedLocalCandidateId: String = ""
    private val timeSource: TimeSource

    init {
        this.bitrateMetrics = PeriodicMetadata.PublishingStats()
        this.timeSource = TimeSource.get()
    }

    /**
     * Stamps the connected time only on the first call; later calls keep the first value, which
     * isActive also tests.
     */
    override fun reset() {
        if (this.connectedTimestamp == -1L) {
            this.connectedTimestamp = this.timeSource.getTimeMillis()
        }
    }

    /**
     * Overwritten on every call, so the latest call wins.
     */
    override fun flush() {
        this.firstFrameTimestamp = this.timeSource.getTimeMillis()
    }

    override fun start() {
        this.startTimestamp = this.timeSource.getTimeMillis()
    }

    /**
     * Copies pendingTimestamp, which stays -1 until stop runs while connected; calling this
     * earlier stores -1, which getCountForUser treats as having no previous end time.
     */
    override fun setToken(userId: String) {
        // setToken and stop both lock on this, so the pendingTimestamp handoff between them is not
        // interleaved; the other timestamp writers do not lock.
        synchronized(this) {
            this.bitrateMetrics.setPreviousEndTime(this.pendingTimestamp)
        }
    }

    override fun isActive(): Boolean {
        return this.connectedTimestamp != -1L
    }

    /**
     * Has effect only after reset has stamped a connected time; it snapshots the current
     * first-frame time for a later setToken.
     */
    override fun stop() {
        synchronized(this) {
            if (this.connectedTimestamp != -1L) {
                this.pendingTimestamp = this.firstFrameTimestamp
            }
        }
    }

    override fun clearCache() {
        this.endTimestamp = this.timeSource.getTimeMillis()
    }

    override fun getLastSyncTime(): Long {
        val lastSyncTime: Long
        // Example: start at 1000 and clearCache at 4500 give 3500; if either was never called, the
        // result is -1.
        if (this.endTimestamp == -1L || this.startTimestamp == -1L) {
            lastSyncTime = -1
        } else {
            lastSyncTime = synchronized(this) {
                this.endTimestamp - this.startTimestamp
            }
        }
        return lastSyncTime
    }

    override fun getCountForUser(userId: String): Long {
        val elapsedVideoElapsedTime: Long
        if (this.firstFrameTimestamp == -1L || this.connectedTimestamp == -1L) {
            elapsedVideoElapsedTime = -1
        } else {
            // With a previous end time, the count is measured from it instead of from the
            // connection: first frame 9000 and previous end 7000 give 2000, and a previous end of
            // 9000 or later gives -1. Without one, first frame 9000 and connected 6000 give 3000.
            val prevLastSyncTime = this.bitrateMetrics.getPreviousEndTime()
            if (prevLastSyncTime != -1L) {
                if (this.firstFrameTimestamp > prevLastSyncTime) {
                    elapsedVideoElapsedTime = this.firstFrameTimestamp - prevLastSyncTime
                } else {
                    elapsedVideoElapsedTime = -1
                }
            } else {
                elapsedVideoElapsedTime = this.firstFrameTimestamp - this.connectedTimestamp
            }
        }
        return elapsedVideoElapsedTime
    }

    override fun getKeyType(): AnalyticsField {
        return AnalyticsField.BROADCAST_BITRATE_BPS
    }

    override fun getFallbackKeyType(): AnalyticsField {
        return AnalyticsField.BYTES_SENT_SINCE_LAST_PERIOD
    }

    override fun getSecondaryKeyType(): AnalyticsField {
        return AnalyticsField.BYTES_SENT
    }

    /**
     * Only the two byte counters are stored; any other key is logged with an
     * IllegalArgumentException and dropped, not thrown.
     */
    override fun putFloat(userId: String, keyType: AnalyticsField, value: Float) {
        when (keyType) {
            AnalyticsField.BYTES_SENT ->
                this.bitrateMetrics.setBytesSent(value)
            AnalyticsField.BYTES_SENT_SINCE_LAST_PERIOD ->
                this.bitrateMetrics.setBytesSentSinceLastPeriod(value)
            else ->
                ErrorLogger.log(TAG, "unknown type on broadcast periodic metaData (Boolean)", IllegalArgumentException())
        }
    }

    override fun putString(userId: String, keyType: AnalyticsField, value: String) {
        when (keyType) {
            AnalyticsField.BROADCAST_ID ->
                this.broadcastId = value
            AnalyticsField.JANUS_ROOM_ID ->
                this.janusRoomId = value
            AnalyticsField.GUEST_SESSION_UUID ->
                this.guestSessionUuid = value
            AnalyticsField.PERISCOPE_USER_ID ->
                this.periscopeUserId = value
            AnalyticsField.TWITTER_USER_ID ->
                this.twitterUserId = value
            AnalyticsField.SELECTED_LOCAL_CANDIDATE_ID ->
                this.selectedLocalCandidateId = value
            else ->
                ErrorLogger.log(TAG, "unknown type on broadcast periodic metadata (String)", IllegalArgumentException())
        }
    }

    /**
     * Unknown keys return an empty string, the same as a known field that was never set.
     */
    override fun getStoredValue(userId: String, keyType: AnalyticsField): String {
        return when (keyType) {
            AnalyticsField.BROADCAST_ID ->
                this.broadcastId
            AnalyticsField.JANUS_ROOM_ID ->
                this.janusRoomId
            AnalyticsField.GUEST_SESSION_UUID ->
                this.guestSessionUuid
            AnalyticsField.PERISCOPE_USER_ID ->
                this.periscopeUserId
            AnalyticsField.TWITTER_USER_ID ->
                this.twitterUserId
            AnalyticsField.SELECTED_LOCAL_CANDIDATE_ID ->
                this.selectedLocalCandidateId
            else ->
                ""
        }
    }

    /**
     * Unknown keys return -1.0f; known keys return whatever bitrateMetrics holds.
     */
    override fun getStoredFloat(userId: String, keyType: AnalyticsField): Float {
        return when (keyType) {
            AnalyticsField.BYTES_SENT ->
                this.bitrateMetrics.getBytesSent()
            AnalyticsField.BYTES_SENT_SINCE_LAST_PERIOD ->
                this.bitrateMetrics.getBytesSentSinceLastPeriod()
            else ->
                -1.0f
        }
    }
}
