/*
 * Provides an ItemHost built by DraftsProviders.provideComposer from the given fragment and
 * delegate; checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileProvider2 implements Provider3<ItemHost> {

    public static ItemHost provide(final ContentViewDecorator2 fragment,
                                   final DraftsContentProvider profileFragmentDelegate) {
        return Preconditions.<ItemHost>checkNotNull(DraftsProviders
                .provideComposer(fragment, profileFragmentDelegate));
    }
}
