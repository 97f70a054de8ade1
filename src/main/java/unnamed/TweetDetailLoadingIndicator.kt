/*
 * Shows a progress bar only for loads that outlast a delay. onPrimaryAction starts a timer of
 * minShowTime ms (default 500). When it fires on the main thread, the bar is shown if the feature
 * switch allows. onSecondaryAction cancels pending timers and hides the bar. On release, every
 * timer is disposed.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class TweetDetailLoadingIndicator(private val progressBar: ProgressBar, releaseCompletable: ReleaseCompletable) : ActionListener2 {
    private val showDisposable = CompositeDisposable()

    init {
        // Once disposed, the container disposes any later-added timer at once.
        releaseCompletable.onCompleteRun { showDisposable.dispose() }
    }

    private fun showIfEnabled() {
        if (FeatureSwitches.get().getBoolean("android_tweet_detail_loading_state_enabled", false)) {
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * The value is read on each call, so a switch change applies from the next primary action.
     */
    private val minShowTime: Long
        get() {
            return FeatureSwitches.get().getLong("android_tweet_detail_loading_min_show_time", 500L)
        }

    override fun onPrimaryAction() {
        showDisposable.add(
            Completable.timer(minShowTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showIfEnabled()
                }
        )
    }

    override fun onSecondaryAction() {
        // clear() cancels pending timers but keeps the container usable, unlike dispose().
        showDisposable.clear()
        progressBar.visibility = View.GONE
    }

    companion object
}
