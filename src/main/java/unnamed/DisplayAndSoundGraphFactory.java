package unnamed;

/**
 * Returns the graph from DisplayAndSoundGraphProvider after passing it through
 * ProviderUtils3.unwrap.
 */
public final class DisplayAndSoundGraphFactory implements Provider3<Graph> {
    public static Graph provide() {
        return ProviderUtils3.unwrap(DisplayAndSoundGraphProvider.provide());
    }
}
