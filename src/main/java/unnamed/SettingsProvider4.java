/*
 * Supplies a StreamSource2 from StreamSourceFactory, throwing if it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProvider4 implements Provider3<StreamSource2> {

    public static StreamSource2 provide() {
        return Preconditions.checkNotNull(StreamSourceFactory.create());
    }
}
