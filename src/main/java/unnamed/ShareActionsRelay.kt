package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * Relays draft click and long-click events to subscribers through one PublishSubject.
 */
public class ShareActionsRelay {

    public sealed class ShareAction {
        public data class Clicked(val draft: Draft): ShareAction()
        public data class LongClicked(val draft: Draft): ShareAction()
    }

    /**
     * A PublishSubject replays nothing, so subscribers miss any event emitted before they
     * subscribe.
     */
    private val actions = PublishSubject.create<ShareAction>()

    /**
     * Exposed as a plain Observable, so outside code can only listen, not emit.
     */
    public val observable: io.reactivex.Observable<ShareAction>
        get() = actions

    public fun onDraftClick(draft: Draft) {
        actions.onNext(ShareAction.Clicked(draft))
    }

    public fun onDraftLongClick(draft: Draft) {
        actions.onNext(ShareAction.LongClicked(draft))
    }
}
