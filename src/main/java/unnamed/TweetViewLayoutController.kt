/*
 * Switches a TweetView between ConstraintSet layouts identified by layout id, caching each set
 * after its first load. It also forwards accessibility settings to the view and merges its own
 * action-triggered events with the touch handler's gesture stream.
 */
package unnamed

import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.twitter.tweetview.core.TweetView
import io.reactivex.Observable
import unnamed.PublishSubject

class TweetViewLayoutController(
    private val tweetView: TweetView,
    private val gestureHandler: TouchInterceptorBase?
) : TweetViewLayoutHost, TweetDetailCallback, ViewBindable, GestureProvider {

    private val gestureSubject = PublishSubject.create<ViewState>()
    private var currentLayoutId = 0

    // Constraint sets per layout id; key 0 holds the view's initial constraints
    private val constraintSets: SparseArray<ConstraintSet> by lazy {
        SparseArray<ConstraintSet>().apply {
            put(0, ConstraintSet().apply {
                clone(tweetView)
            })
        }
    }

    init {
        tweetView.setTouchInterceptListener(gestureHandler)
    }

    interface TweetViewControllerFactory {
        fun create(tweetView: TweetView): TweetViewLayoutController
    }

    override fun applyLayout(layoutId: Int) {
        // Repeating the current id is a no-op. Because `currentLayoutId` starts at 0,
        // `applyLayout(0)` before any other id does nothing.
        if (layoutId != currentLayoutId) {
            currentLayoutId = layoutId
            // For an uncached id, the base set is cloned, the layout resource is overlaid, and the
            // result is stored. For example, a first call with id X caches set X, and later calls
            // reuse it.
            val o = constraintSets.get(layoutId) ?: constraintSets.get(layoutId, ConstraintSet().apply {
                clone(constraintSets[0])
                load(tweetView.context, layoutId)
                constraintSets.put(layoutId, this)
            })
            // Views without an id are skipped. Each child's current visibility is copied into the
            // set so that `applyTo` does not reset visibility set elsewhere.
            for (view in tweetView.children.filter { it.id != -1 }) {
                o.setVisibility(view.id, view.visibility)
            }
            o.applyTo(tweetView)
            tweetView.requestLayout()
        }
    }

    override fun setAccessibilityDelegate(accessibilityDelegateCompat: AccessibilityDelegateCompat) {
        ViewCompat.setAccessibilityDelegate(tweetView, accessibilityDelegateCompat)
    }

    override fun setContentDescription(text: String?) {
        tweetView.contentDescription = text
    }

    override fun observeGestures(): Observable<ViewState> {
        // With no gesture handler, only the events from the accessibility action are emitted.
        return gestureSubject.mergeWith(gestureHandler?.gestureEvents() ?: Observable.empty())
    }

    override fun setDetailsVisible(visible: Boolean) {
        // Details visible dims the tweet to 0.4 alpha; otherwise it is fully opaque.
        val alpha = if (visible) 0.4f else 1f
        ViewUtils.setAlpha(tweetView, alpha)
    }

    override fun setActionLabel(s: String?) {
        // Replaces the view's accessibility action label; performing the action emits
        // `LoadingState` on the gesture stream.
        ViewCompat.replaceAccessibilityAction(
            tweetView, ml.a.i, s
        ) { _, _ ->
            gestureSubject.onNext(ViewState.LoadingState)
            // Returning true reports the accessibility action as handled.
            true
        }
    }

    fun setTagData(zo: TimelineItem5) {
        tweetView.setTag(R.id.tweet_view_data, zo)
    }

    companion object
}
