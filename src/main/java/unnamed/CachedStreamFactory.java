/*
 * Static provider that builds the stream state holder from the given StreamComponent via
 * StreamModule, failing on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Binding factory; StreamModule's result passes through Preconditions.checkNotNullFromProvides.
 */
public final class CachedStreamFactory implements BindingFactory<BehaviorValue<StreamState>> {
    public static BehaviorValue<StreamState> provide(StreamComponent component) {
        return Preconditions.checkNotNullFromProvides(StreamModule.provideStreamState(component));
    }
}
