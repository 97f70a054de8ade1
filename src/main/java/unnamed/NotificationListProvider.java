/*
 * Static factory that asks DmSearchAdapterSpecModule for the adapter spec built from the card
 * factory and header provider, and throws NullPointerException if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NotificationListProvider implements Provider3<DmSearchAdapterSpec<ListItem2>> {
    public static DmSearchAdapterSpec<ListItem2> provide(
        SpacesTabCardFactory cardFactory,
        SectionHeaderObjectGraphProvider headerProvider
    ) {
        return Preconditions.checkNotNull(
            DmSearchAdapterSpecModule.provideAdapterSpec(cardFactory, headerProvider));
    }
}
