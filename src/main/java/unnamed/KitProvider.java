/*
 * Creates a Kit from intent arguments through KitFactory and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class KitProvider implements Provider3<Kit> {
    public static Kit provide(IntentArgs2 intentarg) {
        return Preconditions.checkNotNull(KitFactory.create(intentarg));
    }
}
