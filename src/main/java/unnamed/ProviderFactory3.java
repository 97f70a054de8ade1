/*
 * Static factory that builds a list ViewBinder7 from a channel row factory, failing through
 * Preconditions.checkNotNull if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory3 implements Provider3<ViewBinder7<?, ?>> {

    public ProviderFactory3() {
    }

    public static ViewBinder7<?, ?> create(ChannelRowViewDelegate.Factory factory) {
        return Preconditions.checkNotNull(ChannelsViewDelegates.createTwitterListDelegate(factory));
    }
}
