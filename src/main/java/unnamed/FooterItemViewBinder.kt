/*
 * Binds ManageListItem.ErrorDestination items to a footer row: each view holder inflates the
 * footer layout into its parent without attaching it, and every bound item gets a map pairing the
 * FooterViewModel key with the same FooterViewModel value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.channels.management.manage.FooterViewModel

class FooterItemViewBinder(
    viewModelBinderFactory: ViewBinderRegistry
) :
    BindableListAdapter<ManageListItem.ErrorDestination, FooterItemViewBinder.FooterViewHolder>(
        ManageListItem.ErrorDestination::class.java, viewModelBinderFactory
    ) {
    override fun createViewModelBinders(
        item: ManageListItem.ErrorDestination,
        releaseCompletable: CompletableAction
    ): Map<ViewModelKey, ViewModelHolder> = mapOf(ViewModelKey(FooterViewModel::class.java) to FooterViewModel)

    override fun onCreateViewHolder(parent: ViewGroup) = FooterViewHolder(parent)

    class FooterViewHolder(parent: ViewGroup) : BindableViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.footer_item, parent, false)
    )
}
