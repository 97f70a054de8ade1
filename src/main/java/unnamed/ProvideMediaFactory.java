/*
 * Builds the media ItemHost from a decorator and a binder factory through MediaItemHosts, and
 * rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvideMediaFactory implements Provider3<ItemHost> {
    public static ItemHost provide(ContentViewDecorator2 provideDecorator,
            MediaBinderFactory provideMediaBinderFactory) {
        return Preconditions.checkNotNull(
                MediaItemHosts.create(provideDecorator, provideMediaBinderFactory));
    }
}
