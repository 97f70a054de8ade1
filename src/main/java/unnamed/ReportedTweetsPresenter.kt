/*
 * Keeps the toolbar subtitle in step with the community in the view model's state. Each distinct,
 * non-null community is stored and the options menu invalidated. Toolbar creation then reads the
 * stored name. Subscriptions end when releaseCompletable completes.
 */
package unnamed

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import com.twitter.communities.admintools.reportedtweets.ReportedTweetsViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ReportedTweetsPresenter(
    private val activity: FragmentActivity,
    viewModel: ReportedTweetsViewModel,
    releaseCompletable: CompletableAction
) : NavMenuCallbacks {

    private var currentState: Community2? = null

    init {
        val communityUpdates = viewModel.stateObservable()
            .flatMap { state ->
                state.community?.let { Observable.just(it) } ?: Observable.empty()
            }
            .distinctUntilChanged()

        CompositeDisposable().apply {
            // Completing release disposes the composite; anything added afterwards is disposed at
            // once.
            releaseCompletable.completable().subscribe {
                dispose()
            }
            add(
                communityUpdates.subscribe { community ->
                    currentState = community
                    activity.invalidateOptionsMenu()
                }
            )
        }
    }

    override fun onToolbarCreated(navComponent: ToolbarHost): Int {
        navComponent.apply {
            setTitle(activity.title)
            // Before the first community arrives, the subtitle is set to null.
            setSubtitle(currentState?.name)
        }
        return 2
    }

    override fun onMenuCreated(navComponent: ToolbarHost, menu: Menu): Boolean {
        return true
    }
}
