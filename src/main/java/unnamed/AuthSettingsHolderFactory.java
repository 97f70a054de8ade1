/*
 * Static entry point that supplies the AuthSettingsHolder binding; the module method takes no
 * arguments, so nothing from the graph is needed.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Binding factory; AuthSettingsModule's result passes through Preconditions.checkNotNullFromProvides.
 */
public final class AuthSettingsHolderFactory implements BindingFactory<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNullFromProvides(AuthSettingsModule.provideAuthSettingsHolder());
    }
}
