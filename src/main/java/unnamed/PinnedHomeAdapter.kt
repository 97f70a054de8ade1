/*
 * Adapts LoadingDestination items into pinned-home rows. Each view holder inflates the
 * pinned_home_item layout. When an item is bound, the adapter gives it a new PinnedHomeViewModel
 * keyed by that class. Each of these view models shares the one timelineSwitchRepo and gets that
 * item's releaseCompletable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.channels.management.rearrange.PinnedHomeViewModel

/**
 * Adapter to provide Views and Binders for pinned timeline destinations implementations.
 */
class PinnedHomeAdapter(
    viewModelBinderFactory: ViewBinderRegistry2,
    private val timelineSwitchRepo: HomeTimelineSwitchManager
) :
    BindableListAdapter<ListDestination.LoadingDestination, PinnedHomeAdapter.PinnedHomeViewHolder>(
        ListDestination.LoadingDestination::class.java, viewModelBinderFactory
    ) {

    /**
     * Inflates with attachToRoot false, so the parent supplies only the layout params and the list
     * attaches the view itself.
     */
    class PinnedHomeViewHolder(parent: ViewGroup) : BindableViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.pinned_home_item, parent, false)
    )

    /**
     * Returns a one-entry map, so each bound item gets exactly one new view model.
     */
    override fun createViewModelBindings(
        item: ListDestination.LoadingDestination,
        releaseCompletable: CompletableAction
    ): Map<ViewModelKey, MapValue> = mapOf(
        ViewModelKey(PinnedHomeViewModel::class.java) to
            PinnedHomeViewModel(
                releaseCompletable,
                timelineSwitchRepo
            )
    )

    override fun onCreateViewHolder(parent: ViewGroup): PinnedHomeViewHolder = PinnedHomeViewHolder(parent)
}
