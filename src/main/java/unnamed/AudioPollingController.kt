/*
 * Runs repeating polls on the main thread, with one interval subscription kept per string key. All
 * of them are cleared once the release completable finishes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable

internal class AudioPollingController(releaseCompletable: CompletableAction) {
    private val pollers = KeyedDisposables<String>()

    init {
        releaseCompletable.onCompleteRun {
            pollers.clear()
        }
    }

    fun isPolling(key: String) = key in pollers.keys()

    fun getPoller(key: String): Disposable? = pollers.get(key)

    fun startPolling(key: String, isHost: Boolean, poll: () -> Unit) {
        // With an initial delay of 0, the first poll runs at once and then repeats every interval.
        // With the default of 7 seconds, that is at 0, 7 and 14 seconds.
        pollers.put(
            key,
            Observable.interval(0L, getPollingIntervalSeconds(isHost), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    poll.invoke()
                }
        )
    }

    companion object {
        /**
         * Picks the feature switch by role, hosting or consumption. Both default to 7 seconds.
         */
        fun getPollingIntervalSeconds(isHost: Boolean): Long {
            return if (isHost) {
                FeatureSwitches.get().getLong("android_audio_polling_interval_hosting", 7L)
            } else {
                FeatureSwitches.get().getLong("android_audio_polling_interval_consumption", 7L)
            }
        }
    }
}
