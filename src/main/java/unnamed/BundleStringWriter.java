/*
 * Writes a fixed string into the Bundle passed to consume under a fixed key; a null value leaves
 * the bundle untouched.
 */
package unnamed;

import android.os.Bundle;

public final class BundleStringWriter implements ObjectConsumer {
    public final String value;

    public BundleStringWriter(final String value) {
        this.value = value;
    }

    @Override
    public final void consume(final Object o) {
        final Bundle bundle = (Bundle)o;
        if (this.value != null) {
            bundle.putString("arek", this.value);
        }
    }
}
