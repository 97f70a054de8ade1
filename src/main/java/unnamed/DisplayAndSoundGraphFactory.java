package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the graph from DisplayAndSoundGraphProvider after passing it through
 * Preconditions.checkNotNull.
 */
public final class DisplayAndSoundGraphFactory implements Provider3<Graph> {
    public static Graph provide() {
        return Preconditions.checkNotNull(DisplayAndSoundGraphProvider.provide());
    }
}
