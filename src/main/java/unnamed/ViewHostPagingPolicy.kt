/*
 * Extends TimelineBottomPagingPolicy, passing all constructor arguments unchanged and overriding
 * only isPagingEnabled.
 */
package unnamed

import android.content.ContextWrapper

import com.twitter.timeline.TimelineBottomPagingPolicy
import javax.inject.Provider

class ViewHostPagingPolicy(
    viewHost: Provider<TimelineViewHost<TimelineItem6>>,
    timelineLimiter: Provider<TimelineLimiter>,
    args: TimelineFragmentArgs,
    contextWrapper: ContextWrapper,
    releaseCompletable: CompletableAction,
    savedStateHandler: StateNotifier
) : TimelineBottomPagingPolicy(viewHost, timelineLimiter, args, contextWrapper, releaseCompletable, savedStateHandler) {
    /**
     * Paging stays on while the list is not shown. Once the list is shown, paging is on only if
     * the first visible position is 0 or 1, so a position of 2 or a negative value turns it off.
     */
    override fun isPagingEnabled(viewHost: TimelineViewHost<TimelineItem6>) =
        !viewHost.isListShown() || viewHost.listWrapper().firstVisiblePosition().let { it in 0..1 }
}
