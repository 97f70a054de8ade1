/*
 * Lets one thread block until another delivers a Bundle through i4, or until a timeout passes.
 * Both sides synchronize on the result reference, and the received flag lets a delivery that comes
 * before the wait be read without blocking. getString chains the wait with a lookup of the value
 * stored under "r".
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultWaiter extends i3z {
    /**
     * Set only in i4; if delivery already happened, waitForBundle skips the wait and returns the
     * stored bundle at once.
     */
    public boolean received;
    public final AtomicReference result = new AtomicReference<>();

    public static final Object getFromBundle(Bundle bundle, Class cls) {
        if (bundle != null) {
            Object value = bundle.get("r");
            if (value != null) {
                try {
                    return cls.cast(value);
                } catch (ClassCastException e) {
                    // The expected and actual class names are logged, then the same exception is
                    // rethrown to the caller.
                    Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), value.getClass().getCanonicalName()), e);
                    throw e;
                }
            }
        }
        // A null bundle or a missing "r" entry both give null.
        return null;
    }

    public final String getString(long timeoutMillis) {
        return (String) getFromBundle(waitForBundle(timeoutMillis), String.class);
    }

    @Override
    public final void i4(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.received = true;
            } finally {
                // notify sits in finally so a waiting thread is woken even if storing the result
                // throws.
                this.result.notify();
            }
        }
    }

    public final Bundle waitForBundle(long timeoutMillis) {
        synchronized (this.result) {
            if (!this.received) {
                try {
                    // Per Object.wait, 0 waits with no limit. On timeout the reference still holds
                    // null, so null is returned.
                    this.result.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    // An interrupt during the wait gives null, the same as a timeout.
                    return null;
                }
            }
            return (Bundle) this.result.get();
        }
    }
}
