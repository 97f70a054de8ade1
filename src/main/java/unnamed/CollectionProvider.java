/*
 * Static provider that builds the user item adapter through CollectionPresenters from the search
 * spec, list adapter and completable action, and throws NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CollectionProvider implements Provider3<ItemAdapter<TwitterUser>> {
    public static ItemAdapter<TwitterUser> provideCollection(
            DmSearchAdapterSpec<TwitterUser> dmSearchAdapterSpec,
            BaseItemListAdapter<TwitterUser> baseItemListAdapter, CompletableAction completableAction
    ) {
        return Preconditions.checkNotNull(CollectionPresenters.create(dmSearchAdapterSpec, baseItemListAdapter, completableAction));
    }
}
