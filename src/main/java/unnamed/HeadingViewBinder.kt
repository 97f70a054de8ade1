/*
 * Turns completed list destinations into heading rows. For each item, buildBindings makes a
 * heading view model from the item and its release action, stored under the view model's class as
 * key. createViewHolder inflates a fixed heading layout for every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.channels.management.manage.HeadingViewModel

internal class HeadingViewBinder(
    viewModelBinderFactory: ViewBinderRegistry,
    private val headingViewModelFactory: HeadingViewModel.Factory
) :
    BindableListAdapter<ListDestination.CompletedDestination, HeadingViewBinder.HeadingViewHolder>(
        ListDestination.CompletedDestination::class.java,
        viewModelBinderFactory
    ) {

    override fun buildBindings(
        item: ListDestination.CompletedDestination,
        releaseCompletable: CompletableAction
    ): Map<ViewModelKey, MapValue> {
        return mapOf(
            ViewModelKey(HeadingViewModel::class.java) to
                headingViewModelFactory.create(item, releaseCompletable)
        )
    }

    override fun createViewHolder(parent: ViewGroup): HeadingViewHolder {
        return HeadingViewHolder(parent)
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent's layout params apply while
     * the list itself attaches the view.
     */
    internal class HeadingViewHolder(parent: ViewGroup) :
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds26.HEADING_LAYOUT,
                parent,
                false
            )
        )
}
