/*
 * Supplies the Graph from AppSettingsFactory.create, rejecting a null result with
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProvider4 implements ProviderFactory<Graph> {
    public static Graph create() {
        return Preconditions.checkNotNull(AppSettingsFactory.create());
    }
}
