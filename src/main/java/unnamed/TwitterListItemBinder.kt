/*
 * List adapter for ChannelDestination items. Its view holder inflates twitter_list_item against
 * the parent. Each bound item gets a single view model, TwitterListViewModel, created by the
 * factory from the item and its release completable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.channels.management.manage.TwitterListViewModel
import unnamed.ViewHolder as ViewHolderBase

/** Binds controller view models of twitter lists */
class TwitterListItemBinder(
    viewModelBinderFactory: ViewBinderRegistry,
    private val twitterListViewModelFactory: TwitterListViewModel.Factory
) : BindableListAdapter<ChannelItem.ChannelDestination, TwitterListItemBinder.ViewHolder>(
    ChannelItem.ChannelDestination::class.java,
    viewModelBinderFactory
) {
    class ViewHolder(parent: ViewGroup) :
        ViewHolderBase(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.twitter_list_item,
                parent,
                false
            )
        )

    override fun createBindings(
        item: ChannelItem.ChannelDestination,
        releaseCompletable: CompletableAction
    ): Map<ViewModelKey, ItemViewModel> {
        /**
         * The map has exactly one entry, keyed by the TwitterListViewModel class.
         */
        return mapOf(
            ViewModelKey(TwitterListViewModel::class.java) to
                twitterListViewModelFactory.create(item, releaseCompletable)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }
}
