/*
 * Binds ChannelManagementItem.EmptyDestination rows in a list. Each holder inflates the
 * curation_last_row layout. Each item gets one PinnedLatestViewModel, keyed by its class and built
 * with that item's release completable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.channels.management.rearrange.PinnedLatestViewModel

class PinnedLatestBinder(
    viewModelBinderFactory: ViewBinderRegistry2
) : BindableListAdapter<ChannelManagementItem.EmptyDestination, PinnedLatestBinder.PinnedLatestViewHolder>(
    ChannelManagementItem.EmptyDestination::class.java, viewModelBinderFactory
) {

    override fun buildBindings(
        item: ChannelManagementItem.EmptyDestination,
        releaseCompletable: CompletableAction
    ): Map<ViewModelKey, MapValue> =
        mapOf(
            ViewModelKey(PinnedLatestViewModel::class.java) to
                PinnedLatestViewModel(releaseCompletable)
        )

    override fun onCreateViewHolder(parent: ViewGroup): PinnedLatestViewHolder =
        PinnedLatestViewHolder(parent)

    /**
     * attachToRoot is false so the list, not the inflater, attaches the row to parent.
     */
    class PinnedLatestViewHolder(parent: ViewGroup) : ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.curation_last_row, parent, false)
    )
}
