/*
 * Binds TimelineCommunityItem rows, inflating them from the timeline_community layout through the
 * base binder. createViewHolder first lets the base class build the holder, then registers the
 * holder's view together with its parent, so each new holder is registered once, when it is
 * created. Factory passes the base factory a lazy provider of this binder.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.communities.subsystem.view.timelinecommunity.di.TimelineCommunityObjectGraph

class TimelineCommunityItemBinder constructor(
	builder: TimelineCommunityObjectGraph.Builder,
	private val eventSourceRegistrar: TweetStatusObserver<BaseAdapter, AbstractNsfItem>
) : ViewHolderBinder<TimelineCommunityItem>(
	TimelineCommunityItem::class.java,
	builder,
	ViewHolderBinder.fromLayout(CommunityLayouts.timeline_community)
) {
	override fun createViewHolder(parent: ViewGroup) = super.createViewHolder(parent).also {
		// Registers the held view with the event source registrar.
		eventSourceRegistrar.register(it.heldView, parent)
	}

	class Factory constructor(
		lazyItemBinder: LazyProvider<TimelineCommunityItemBinder>
	) : BaseItemBinder.BaseFactory<TimelineCommunityItem>(TimelineCommunityItem::class.java, lazyItemBinder)
}
