package unnamed;

import dagger.internal.Preconditions;

public final class ComposerProvider7 implements Provider3<ItemAdapter<TimestampSource2>> {

    /**
     * Creates the item adapter via ComposeUiFacade.createAdapter and wraps it with
     * Preconditions.checkNotNull.
     */
    public static ItemAdapter<TimestampSource2> create(ItemListAdapter3 itemListAdapter,
        ViewSpec viewSpec, ViewFactory viewFactory,
        CompletableAction viewModel) {
        return Preconditions.checkNotNull(ComposeUiFacade.createAdapter(itemListAdapter, viewSpec, viewFactory, viewModel));
    }
}
