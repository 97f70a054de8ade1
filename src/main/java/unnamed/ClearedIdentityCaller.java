/*
 * Runs a supplier. If it throws SecurityException, runs it once more with the Binder calling
 * identity cleared, so the retry uses this process's identity.
 */
package unnamed;

import android.os.Binder;

public final class ClearedIdentityCaller {
    public static Object callClearingIdentity(ValueSupplier2 supplier) {
        try {
            return supplier.getValue();
        } catch (SecurityException expected) {
            // The token is restored in finally, so the caller's identity comes back even when the
            // retry throws.
            final long token = Binder.clearCallingIdentity();
            try {
                // try again with the calling identity cleared
                return supplier.getValue();
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        }
    }
}
