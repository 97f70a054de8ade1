/*
 * Filters incoming client event log strings down to those whose event_name mentions audiospace,
 * parses them into LogItem objects and posts them in batches of at most 50 through the authed API
 * service. Nothing runs unless the feature flag is on. Each batch also needs a non-empty session
 * title from the screen controller, which goes into the request along with the current clock time.
 * Requests are subscribed on the IO scheduler, and failures are wrapped and reported, with an
 * IOException routed to the network error channel.
 */
package unnamed

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.twitter.util.user.UserIdentifier
import java.io.IOException
import org.json.JSONObject
import tv.periscope.android.api.AuthedApiService
import tv.periscope.android.api.LogItem
import tv.periscope.android.api.TrackAudiospaceClientEventRequest
import javax.inject.Provider

class AudioSpaceAmplitudeScribe constructor(
    private val authedApiService: Provider<AuthedApiService>,
    private val sessionCache: ScreenController
) : UserListCallback {

    // Maximum number of log items sent in one request.
    private val batchSize = 50

    override fun handleUsers(logs: MutableList<String>, owner: UserIdentifier) {
        if (!FeatureFlags.isEnabled()) {
            return
        }

        // Strings that are not valid JSON or have no event_name are dropped here instead of
        // failing the whole call.
        val audiospaceLogs: List<String> = logs.filter { isAudiospaceEvent(it) }

        // Convert each log string from JSON string to LogItem
        val sendLogs = audiospaceLogs.map { Gson().fromJson(it, LogItem::class.java) }.toMutableList()

        if (sendLogs.size < batchSize) {
            sendLogBatches(sendLogs)
        } else {
            var start = 0
            // Example: 120 logs give the sublists 0 to 50, 50 to 100 and 100 to 120, because end
            // is clamped to the size and the last batch can be shorter.
            while (start < sendLogs.size) {
                val end = minOf(start + batchSize, sendLogs.size)
                sendLogBatches(sendLogs.subList(start, end))
                start = end
            }

        }
    }

    private fun isAudiospaceEvent(log: String): Boolean {
        return try {
            JSONObject(log).getString("event_name").contains("audiospace")
        } catch (e: Exception) {
            false
        }
    }

    @SuppressLint("CheckResult")
    private fun sendLogBatches(eventsLogs: List<LogItem>) {
        // Nothing is sent without logs or without a session
        if (eventsLogs.isEmpty() || !StringUtils.isNotEmpty(sessionCache.title))
            return
        authedApiService.get()
            .trackAudiospaceClientEvent(
                TrackAudiospaceClientEventRequest(
                    eventsLogs,
                    Clock.now(),
                    sessionCache.title!!
                )
            )
            .subscribeOn(AppSchedulers.io())
            .subscribe({ onSendSuccess() }, { onSendError(it) })
    }

    private fun onSendSuccess() {
    }

    private fun onSendError(e: Throwable) {
        val exception = Throwable("AudioSpaceAmplitudeScribeImpl: sendLogs", e)
        // Network failures are reported apart from other errors
        if (e is IOException) {
            ErrorReporter.reportNetworkError(exception)
        } else {
            ErrorReporter.reportError(exception)
        }
    }
}
