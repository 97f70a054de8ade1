/*
 * Supplies an AuthSettingsHolder from ChannelsViewDelegates' repository, rejecting null through
 * Dagger's Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BootstrapProvider implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provideService() {
        return Preconditions.checkNotNull(ChannelsViewDelegates.getChannelsRepository());
    }
}
