/*
 * Supplies the DefaultState from DefaultStateModule, and Dagger's provides check rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultStateProvider implements Provider3<DefaultState> {
    public static DefaultState provideDefaultState() {
        return Preconditions.checkNotNullFromProvides(DefaultStateModule.provideDefaultState());
    }
}
