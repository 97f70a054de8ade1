package unnamed;

import dagger.internal.Preconditions;

public final class ViewGraphProvider implements Provider3<ViewGraph> {
    /**
     * Passes the provided ViewGraph through Preconditions.checkNotNull before returning it.
     */
    public static ViewGraph provideViewGraph() {
        return Preconditions.checkNotNull(TweetSettingsProviders.provideViewGraph());
    }
}
