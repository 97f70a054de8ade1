/*
 * Supplies the OneOffPref from OneOffPrefModule, and Preconditions.checkNotNull rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class OneOffPrefFactory implements Provider3<OneOffPref> {
    public static OneOffPref create() {
        return Preconditions.checkNotNull(OneOffPrefModule.provideOneOffPref());
    }
}
