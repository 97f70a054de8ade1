/*
 * Static Dagger provider for DefaultStateModule's default state; checkNotNullFromProvides makes a
 * null result throw.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultStateFactory implements Factory<DefaultState> {

    public static DefaultState provide() {
        // Passes the module's default state through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DefaultStateModule.provideDefaultState());
    }
}
