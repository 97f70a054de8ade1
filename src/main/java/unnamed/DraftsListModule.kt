/*
 * Supplies, as default interface methods, the parts of the drafts list screen: a list state
 * provider feeds an item adapter that renders each Draft through a binder directory built from the
 * item binder, alongside the view delegate and item view bindings and a view model config that
 * keys DraftsListViewModel under a fixed named scope.
 */
package unnamed

import android.view.View
import com.twitter.drafts.implementation.list.DraftsListViewModel

interface DraftsListModule {

    fun provideViewBinderDirectory(
        itemBinder: DraftsItemViewModel
    ): DmSearchAdapterSpec<Draft> =
        ViewBinderDirectory(itemBinder)

    fun provideCollectionAdapter(
        collectionProvider: StateProvider4<Draft>,
        viewBinderDirectory: DmSearchAdapterSpec<Draft>,
        releaseCompletable: CompletableAction
    ) = ItemAdapter(
        collectionProvider,
        viewBinderDirectory,
        releaseCompletable
    )

    /**
     * Builds a new ListStateProvider on every call.
     */
    fun provideCollectionProvider(): StateProvider4<Draft> =
        ListStateProvider()

    fun provideViewDelegate(
        factory: DraftsListViewDelegate.Factory
    ): ComponentBinding<*, *> = createViewDelegateBinder(factory::create)

    fun provideItemViewBinding(
        resourceProvider: ResourceProvider
    ): ComponentBinding<*, *> = createViewDelegateBinder { it: View -> DraftAttachmentBinder(it, resourceProvider) }

    fun provideViewModelConfig() =
        ViewModelConfig(
            ViewModelIdentifier(DraftsListViewModel::class.java, ""),
            ViewModelScopeKey.Named("DraftsList"),
            lifecycleOwnerScope = ViewBinderScopeInstance
        )
}
