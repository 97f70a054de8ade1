/*
 * Exposes GraphModule's Graph and rejects a null result with a NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProvider10 implements Provider3<Graph> {
    public static Graph provideConfig() {
        return Preconditions.checkNotNull(GraphModule.provideGraph());
    }
}
