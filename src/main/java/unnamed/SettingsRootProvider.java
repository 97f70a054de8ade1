package unnamed;

/**
 * Provides access to the settings view graph, namely the root.
 */
public final class SettingsRootProvider implements Provider3<ViewGraphNode> {

    public static ViewGraphNode provideSettingsRoot() {
        // The root node passes ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(SettingsRootBindings.createRoot());
    }

}
