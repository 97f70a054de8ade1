/*
 * Collects the followed user ids from every pager page whose page object is a FollowingsSource and
 * publishes their union through followingsSubject, which the view host observes. Each time the
 * pager's adapter changes, the subscription to the old adapter's pages is dropped and a new one is
 * made. Per-position results live in a map created in init, which survives adapter changes, and
 * release disposes everything.
 */
package unnamed

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.twitter.ui.view.RtlViewPager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedHashMap

class FollowingsPagerController(
    headerViewProvider: SubtaskBinder,
    viewHost: ViewHost,
    releaseCompletable: CompletableAction,
) : ItemHost {
    private val contentView = viewHost.contentView
    private val disposables = CompositeDisposable()
    /**
     * Starts with an empty set, so observers get a value before any page has loaded.
     */
    private val followingsSubject = BehaviorSubject.createDefault(setOf<Long>())

    init {
        contentView.view.findViewById<ViewGroup>(ViewIds2.headerContainer)
            .addView(headerViewProvider.contentView.view)

        // Followed user ids collected per page position
        val fragmentFollowings = LinkedHashMap<Int, Set<Long>>()
        contentView.view.findViewById<RtlViewPager>(ViewIds2.viewPager).addOnAdapterChangeListener { pager, oldAdapter, newAdapter ->
            onPageChanged(fragmentFollowings, pager, oldAdapter, newAdapter)
        }

        viewHost.observeState(followingsSubject)

        releaseCompletable.onCompleteRun { disposeOnRelease() }
    }

    private fun onPageChanged(
        fragmentFollowings: MutableMap<Int, Set<Long>>,
        pager: ViewPager,
        oldAdapter: PagerAdapter?,
        newAdapter: PagerAdapter?
    ) {
        // Uses clear, not dispose, so the composite can still accept the new subscription below.
        disposables.clear()

        (newAdapter as? TabPagerAdapter)?.observePages()
            ?.filter {
                // A position is skipped once it has a recorded set, even if that set was recorded
                // under an earlier adapter.
                isUnseenFollowing(fragmentFollowings, it) && it.first is FollowingsSource
            }
            ?.map<TwoTuple<FollowingsSource, Int>> {
                toFollowPair(it)
            }
            ?.flatMap {
                loadFollowings(it)
            }
            ?.subscribe {
                recordFollowings(fragmentFollowings, it)
            }?.let {
                disposables.add(it)
            }
    }

    private fun disposeOnRelease() {
        disposables.dispose()
    }

    private fun isUnseenFollowing(
        fragmentFollowings: Map<Int, Set<Long>>,
        pair: SafePair<Any?, Int>
    ) = !fragmentFollowings.containsKey(pair.second)

    private fun toFollowPair(pair: SafePair<Any?, Int>) = (pair.first as? FollowingsSource)?.let { source ->
        Pair(source, pair.second)
    }

    private fun loadFollowings(pair: TwoTuple<FollowingsSource, Int>): Observable<TwoTuple<Set<Long>, Int>> {
        val (source, position) = pair
        return source.follows().map { set -> toPositionPair(position, set) }
    }

    private fun toPositionPair(
        position: Int,
        set: Set<Long>
    ) = Pair(set, position)

    private fun recordFollowings(fragmentFollowings: MutableMap<Int, Set<Long>>, pair: TwoTuple<Set<Long>, Int>) {
        val (follows, position) = pair
        // Each emission replaces that position's set, and then the union is rebuilt from all
        // positions: page 0 with {1, 2} and page 1 with {2, 3} publish {1, 2, 3}.
        fragmentFollowings[position] = follows

        val hostFollowings = mutableSetOf<Long>()

        fragmentFollowings.entries.forEach {
            hostFollowings.addAll(it.value)
        }

        followingsSubject.onNext(hostFollowings)
    }

    /**
     * Exposes the host's content view, into whose header container init added the header view.
     */
    override val binder: ComposeResult
        get() = contentView
}
