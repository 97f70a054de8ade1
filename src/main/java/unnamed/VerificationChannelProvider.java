/*
 * Supplies the VerificationChannel from VerificationModule and throws through
 * Preconditions.checkNotNull rather than ever returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class VerificationChannelProvider implements Provider3<VerificationChannel> {
    public static VerificationChannel provide() {
        // Channel from VerificationModule, checked by Preconditions.checkNotNull.
        return Preconditions.checkNotNull(VerificationModule.provideChannel());
    }
}
