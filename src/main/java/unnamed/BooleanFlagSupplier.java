/*
 * Supplies, as a non-null Boolean, whether tweet view bindings report the tweet view as enabled.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BooleanFlagSupplier implements Provider3<Boolean> {
    public static Boolean getEnabledFlag() {
        return Preconditions.checkNotNull(
                TweetViewBindings.isTweetViewEnabled()
        );
    }
}
