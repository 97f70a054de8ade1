/*
 * Defaults that build the undo-send component's bindings. One binder is driven by the state's
 * showUndoSend flag through a view stub delegate binder; the other wraps a given view in
 * TweetUndoSendViewDelegate.
 */
package unnamed

import android.view.View
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder

interface ViewStateRegistry {

    fun createStateBinder(): ComponentBinding<*, *> {
        return ViewDelegateBinder<UndoSendViewState, Action, TimelineViewEvent>(
            WeaverViewStubDelegateBinder { viewState: UndoSendViewState -> viewState.showUndoSend },
            ViewBinderFactories.FACTORY
        )
    }

    fun createStateFactory(): ComponentBinding<*, *> {
        return createViewDelegateBinder { view: View -> TweetUndoSendViewDelegate(view) }
    }
}
