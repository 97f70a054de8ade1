/*
 * Supplies the IntentRelay from IntentRelayModule, and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultProvider4 implements Provider3<IntentRelay<RelayItem>> {
    public static IntentRelay<RelayItem> provide() {
        return Preconditions.checkNotNullFromProvides(IntentRelayModule.provide());
    }
}
