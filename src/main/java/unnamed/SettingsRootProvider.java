package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides access to the settings view graph, namely the root.
 */
public final class SettingsRootProvider implements Provider3<ViewGraphNode> {

    public static ViewGraphNode provideSettingsRoot() {
        // The root node passes Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(SettingsRootBindings.createRoot());
    }

}
