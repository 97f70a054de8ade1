package unnamed

/**
 * An extension of BaseListAdapter that automatically provides bindings to ViewModel providers.
 */
abstract class BindableListAdapter<TYPE, VH : ViewHolderBase> protected constructor(
    itemBaseClass: Class<TYPE>,
    private val viewModelBinderFactory: ViewModelBinderFactory
) : BaseListAdapter<TYPE, VH>(itemBaseClass) {

    /**
     * The base binding runs first, then the built bindings attach to the same holder.
     */
    override fun bindItem(viewHolder: VH, item: TYPE, releaseCompletable: ReleaseCompletable) {
        super.bindItem(viewHolder, item, releaseCompletable)
        // Bindings share releaseCompletable, so they end with the item's release. buildBindings
        // runs on every bind.
        viewModelBinderFactory.bind(viewHolder, releaseCompletable).bindAll(buildBindings(item, releaseCompletable), releaseCompletable)
    }

    /**
     * Provides a mapping of a [BindViewModelAction] to the [ViewModelHolder] it should bind its content to.
     */
    protected abstract fun buildBindings(item: TYPE, releaseCompletable: ReleaseCompletable): Map<BindViewModelAction, ViewModelHolder?>
}
