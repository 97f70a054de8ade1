/*
 * Provides a scrolling content view with an explore header that jumps to the top whenever the
 * tab-reselect dispatcher emits. Each getBinder call builds a new scroll view and adds its
 * subscription to one shared CompositeDisposable, which is disposed when the release completable
 * completes.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.core.widget.NestedScrollView

class TabReselectScrollPresenter(
    private val activity: Activity,
    releaseCompletable: ReleaseCompletable,
    private val tabReselectedStateEventDispatcher: RefreshTrigger
) : ContentViewProvider {

    private val disposables = CompositeDisposable().apply {
        releaseCompletable.onCompleteRun { dispose() }
    }

    override fun getBinder(): TopicsState2 {
        val scrollView = NestedScrollView(activity)

        val headerView = ExploreHeaderView(scrollView.context)

        scrollView.addView(headerView)

        disposables.add(tabReselectedStateEventDispatcher.observe()
            .observeOn(ChatOptions.scheduler())
            .subscribe { scrollToTop(scrollView, it) })

        return TopicsState2.of(scrollView)
    }

    private fun scrollToTop(nestedScrollView: NestedScrollView, noValue: NoValue) {
        nestedScrollView.fullScroll(View.FOCUS_UP)
    }
}
