/*
 * Holds one shared instance, created when the class is initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DefaultHolder {
    @NonNull
    public static final DefaultHolder INSTANCE;

    static {
        INSTANCE = new DefaultHolder();
    }
}
