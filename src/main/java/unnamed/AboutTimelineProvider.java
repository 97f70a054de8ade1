package unnamed;

import dagger.internal.Preconditions;

public final class AboutTimelineProvider implements Provider3<ItemHost> {
    /**
     * Passes the module's ItemHost through Preconditions.checkNotNull before returning it.
     */
    public static ItemHost provideModel(DataInjector input) { return Preconditions.checkNotNull(AboutTimelineModule.provideItemHost(input)); }
}
