/*
 * Builds the bookmark timeline's view wiring: a binder that always returns the given view
 * delegate, and a binding for BookmarkViewModel.
 */
package unnamed

import android.view.View
import com.twitter.app.bookmarks.legacy.BookmarkViewModel

interface BookmarkDelegate {

    fun createDelegateBinder(viewDelegate: BookmarkViewDelegate): ComponentBinding<*, *> =
        ViewBinders.fromFactory { _: View -> viewDelegate }

    /**
     * Pairs BookmarkViewModel with a spec keyed "BookmarkTimeline" and the memoized visibility
     * strategy.
     */
    fun createViewModelBinding(): AuService {
        val viewBinderSpec =
            ViewBinderSpec.BaseViewBinderSpec("BookmarkTimeline")
        return AuService(
            ProviderInfo(
                BookmarkViewModel::class.java,
                "",
            ),
            viewBinderSpec,
            LayoutVisibility.MemoizedStrategy,
        )
    }
}
