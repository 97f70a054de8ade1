/*
 * Wraps a single string in a final field set once at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class NamedValue {

    @NonNull
    public final String value;

    public NamedValue(@NonNull String str) {
        this.value = str;
    }
}
