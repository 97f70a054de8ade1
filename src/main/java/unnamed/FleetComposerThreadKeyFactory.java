package unnamed;

public final class FleetComposerThreadKeyFactory implements Provider3<FleetComposerThreadKey> {

    /**
     * Passes the module's key through ProviderUtils3.requireProvided before returning it.
     */
    public static FleetComposerThreadKey provide(ThreadKeySource existingThreadKey) {
        FleetComposerThreadKey threadKey = FleetComposerThreadKeyModule.provideThreadKey(existingThreadKey);
        return ProviderUtils3.requireProvided(threadKey);
    }
}
