package unnamed;

import javax.inject.Provider;

public final class RetainedGraphProvider implements Provider<Graph> {
    public static Graph provideGraph() {
        // The module's graph passes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(RetainedGraphModule.create());
    }
}
