/*
 * Keeps track of parent links between event sources that belong to Android views, and stores
 * metadata for each source. Sources reported through onEventSourceCreated are marked active in
 * createdEventSources. parentRegistry and metadataRegistry are keyed by the id that
 * provideRenderer returns. When a view attaches, the binder walks up the view tree to the nearest
 * active ancestor source, records that link, and then hands the view's source to the processor.
 */
package unnamed

import android.view.View

class ViewTreeEventBinder(
    private val parentRegistry: MetadataStore<ParentEventSourceId>,
    private val metadataRegistry: MetadataStore<AbstractNsfItem>,
    private val processor: Callback5<BaseAdapter2>,
    private val eventSourceFactory: ItemSuggestionSource<View, BaseAdapter2>,
) : TweetStatusObserver<BaseAdapter2, AbstractNsfItem> {

    /**
     * Ids of sources reported through onEventSourceCreated; isEventSourceActive checks this set
     * together with parentRegistry.
     */
    private val createdEventSources = mutableSetOf<EventSourceId>()

    /**
     * The walk starts at the view's parent, not the view itself, and stops at the first active
     * ancestor. If no ancestor is active, no link is stored.
     */
    private fun linkToAncestorEventSource(view: View) {
        val hsf = eventSourceFactory.loadFallback(view)

        var parentView = getParentView(view)
        while (parentView != null) {
            val parentHsf = eventSourceFactory.loadPrimary(parentView)
            if (parentHsf != null && isEventSourceActive(parentHsf.provideRenderer())) {
                parentRegistry.store(hsf.provideRenderer(), ParentEventSourceId(parentHsf.provideRenderer()))
                return
            }
            parentView = getParentView(parentView)
        }
    }

    /**
     * An id counts as active when it was reported through onEventSourceCreated, or when
     * parentRegistry holds a non-empty entry for it, meaning the source already has a parent recorded.
     */
    private fun isEventSourceActive(eventSourceId: EventSourceId): Boolean =
        eventSourceId in createdEventSources || !parentRegistry.load(eventSourceId).isEmpty()

    /**
     * Returns null when the parent is not a View, as at the root of the hierarchy, which ends the
     * ancestor walk.
     */
    private fun getParentView(childView: View): View? = childView.parent as? View

    /**
     * The link is stored before the processor gets the source, so the parent entry already exists
     * when process is called.
     */
    override fun onViewAttached(view: View) {
        linkToAncestorEventSource(view)
        val childHsf = eventSourceFactory.loadFallback(view)
        processor.process(childHsf)
    }

    /**
     * Unlike onViewAttached, this links to the new parent's source without checking that it is
     * active, and stores nothing when the parent has no primary source.
     */
    override fun onViewParentChanged(view: View, parentView: View) {
        val childHsf = eventSourceFactory.loadFallback(view)
        val parentHsf = eventSourceFactory.loadPrimary(parentView)
        if (parentHsf != null) {
            parentRegistry.store(childHsf.provideRenderer(), ParentEventSourceId(parentHsf.provideRenderer()))
        }
    }

    /**
     * The id is marked active before anything else, so views attached later can link to this
     * source as an ancestor.
     */
    override fun onEventSourceCreated(eventSource: ListRenderer<BaseAdapter2>, parentEventSourceId: EventSourceId?) {
        createdEventSources.add(eventSource.provideRenderer())
        if (parentEventSourceId != null) {
            parentRegistry.store(eventSource.provideRenderer(), ParentEventSourceId(parentEventSourceId))
        }
        processor.process(eventSource)
    }

    override fun setEventSourceMetadata(eventSource: ListRenderer<BaseAdapter2>, metadata: AbstractNsfItem) {
        metadataRegistry.store(eventSource.provideRenderer(), metadata)
    }

    /**
     * This uses the view's fallback source id, the same id onViewAttached processes, so metadata
     * set here and through setEventSourceMetadata share one registry.
     */
    override fun setViewMetadata(view: View, metadata: AbstractNsfItem) {
        metadataRegistry.store(eventSourceFactory.loadFallback(view).provideRenderer(), metadata)
    }
}
