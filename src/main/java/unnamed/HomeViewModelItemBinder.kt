/*
 * List binder for loading-destination items. Each item gets a view holder inflated from a fixed
 * layout, and its bindings map the HomeViewModel class key to the shared HomeViewModel instance.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.channels.management.manage.HomeViewModel

/**
 * Binds the home view model into Channel Management
 */
class HomeViewModelItemBinder(viewModelBinderFactory: ViewBinderRegistry2) :
    BindableListAdapter<ListDestination.LoadingDestination, HomeViewModelItemBinder.HomeViewModelViewHolder>(
        ListDestination.LoadingDestination::class.java, viewModelBinderFactory
    ) {
    override fun buildBindings(
        viewModel: ListDestination.LoadingDestination,
        releaseCompletable: ReleaseCompletable
    ): Map<ViewModelKey, MapValue> {
        // The item's own fields and the release completable are not used, so every item binds the
        // same single instance.
        return mapOf<ViewModelKey, MapValue>(
            ViewModelKey(HomeViewModel::class.java) to HomeViewModel.instance
        )
    }

    override fun createViewHolder(parent: ViewGroup): HomeViewModelViewHolder {
        return HomeViewModelViewHolder(parent)
    }

    /**
     * Inflates without attaching to the parent, leaving attachment to the list that holds the
     * holder.
     */
    class HomeViewModelViewHolder(parent: ViewGroup) : ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds26.home_view_model_item, parent, false)
    )
}
