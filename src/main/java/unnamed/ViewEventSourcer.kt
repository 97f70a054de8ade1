/*
 * For each bound view, obtains its event source, stores its parent view's source identifier as
 * metadata when one exists, and passes the source to the processor. The composite disposable is
 * disposed when the release completable completes.
 */
package unnamed

import android.view.View
import io.reactivex.disposables.CompositeDisposable

class ViewEventSourcer(
    private val metadataRegistry: MetadataStore<ParentEventSourceId>,
    private val eventSourceFactory: ItemSuggestionSource<View, BaseState>,
    private val eventSourceProcessor: Callback5<BaseState>,
    releaseCompletable: ReleaseCompletable
) : ViewHost {

    private val disposable = CompositeDisposable()

    init {
        releaseCompletable.onCompleteRun(disposable::dispose)
    }

    override fun bind(view: View) {
        val viewEventSource = eventSourceFactory.loadFallback(view)
        // When the parent is absent or not a View, for example at a root, no parent link is
        // stored, but the source is still processed.
        val parent = view.parent as? View
        if (parent != null) {
            val parentSource = eventSourceFactory.loadFallback(parent)
            metadataRegistry.store(viewEventSource.provideRenderer(), ParentEventSourceId(parentSource.provideRenderer()))
        }
        eventSourceProcessor.process(viewEventSource)
    }
}
