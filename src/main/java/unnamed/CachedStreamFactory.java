package unnamed;

/**
 * Binding factory; StreamModule's result passes through ProvisionChecks.checkProvided.
 */
public final class CachedStreamFactory implements BindingFactory<BehaviorValue<StreamState>> {
    public static BehaviorValue<StreamState> provide(StreamComponent component) {
        return ProvisionChecks.checkProvided(StreamModule.provideStreamState(component));
    }
}
