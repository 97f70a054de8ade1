/*
 * Builds the SensitiveMediaState by passing the exception controller and item key source to
 * FleetThreadProviders, rejecting a null result through Dagger's check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SensitiveMediaStateFactory implements Provider3<SensitiveMediaState> {
    public static SensitiveMediaState provide(ExceptionController exceptionCtrlProvider,
            ItemKeySource itemKeyProvider) {
        return Preconditions.checkNotNull(
                FleetThreadProviders.createThreadSession(exceptionCtrlProvider, itemKeyProvider));
    }
}
