/*
 * Keeps the latest audio level reported for each guest and, once started, writes them all as one
 * info message every five seconds. Callers report through putAudioLevel and drop guests through
 * removeUser, while a timer subscription reads the same concurrent map. reset stops the timer and
 * empties the map, and startLogging can then run it again.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class AudioLevelLogger {
    private val compositeDisposable = CompositeDisposable()
    private val levelLogs = ConcurrentHashMap<String, AudioLevelLog>()

    enum class UserType {
        BROADCASTER,
        VIEWER
    }

    enum class MetaDataType {
        ID3_META_DATA,
        WEBRTC_META_DATA
    }

    internal data class AudioLevelLog(
        val level: Float,
        val userType: UserType,
        val audioLevelType: MetaDataType
    )

    private fun buildLogMessage(): String {
        return buildString {
            append("Logging Guest audio levels:")
            // Each entry starts on its own line because the user type's printable name begins with
            // a newline, e.g. "\n Log from Viewer. GuestId: a, type : ID3, level : 0.5".
            levelLogs.forEach { (guestId, audioLevelLog) ->
                append(
                    "${audioLevelLog.userType.printableName()} GuestId: $guestId, " +
                            "type : ${audioLevelLog.audioLevelType.printableName()}, level : ${audioLevelLog.level}"
                )
            }
        }
    }

    private fun logLevels(tick: Long) {
        // Nothing is written when no guest has reported; the tick count itself is not used.
        if (levelLogs.isEmpty()) return
        val message = buildLogMessage()
        AppLogger.logInfoToSink(TAG, message)
    }

    fun reset() {
        disposeSubscriptions()
        levelLogs.clear()
    }

    private fun UserType.printableName(): String {
        return when (this) {
            UserType.BROADCASTER -> "\n Log from Broadcaster."
            UserType.VIEWER -> "\n Log from Viewer."
        }
    }

    private fun MetaDataType.printableName(): String {
        return when (this) {
            MetaDataType.ID3_META_DATA -> "ID3"
            MetaDataType.WEBRTC_META_DATA -> "WebRTC"
        }
    }

    private fun disposeSubscriptions() {
        // clear, unlike dispose, leaves the container usable, so startLogging still works after
        // reset.
        compositeDisposable.clear()
    }

    /**
     * The first tick fires at once, then every five seconds until reset clears the subscription.
     */
    fun startLogging() {
        compositeDisposable.add(
            Observable
                .interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.background())
                .subscribe(::logLevels)
        )
    }

    fun removeUser(userId: String) {
        if (levelLogs.containsKey(userId)) levelLogs.remove(userId)
    }

    fun putAudioLevel(
        userId: String,
        level: Float,
        userType: UserType,
        audioLevelType: MetaDataType
    ) {
        levelLogs[userId] = AudioLevelLog(level, userType, audioLevelType)
    }

    companion object {
        private val TAG = AudioLevelLogger::class.java.simpleName
    }
}
