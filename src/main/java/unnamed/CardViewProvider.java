/*
 * Supplies the item host for the community member requests screen, built by
 * MemberRequestsProviders and rejected with an exception if null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CardViewProvider implements Provider3<ItemHost> {
    public static ItemHost provide(ContentViewDecorator2 viewObjectInflator, ContentViewWrapper wrapper, ContentViewDecorator decorator, CommunitiesMemberRequestsScreen args) {
        return Preconditions.checkNotNull(MemberRequestsProviders.provideMemberRequestsGraph(viewObjectInflator, wrapper, decorator, args));
    }
}
