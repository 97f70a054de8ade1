/*
 * Wraps one Repository in a final field set once at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class RepositoryHolder {

    @NonNull
    public final Repository holder;

    public RepositoryHolder(@NonNull Repository holder) {
        this.holder = holder;
    }
}
