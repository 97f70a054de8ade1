/*
 * Derives a status only from the store's readiness: 0 when it is ready, 1 otherwise, whatever URL
 * is passed, null included.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class StoreBasedResolver implements StatusResolver {

    @NonNull
    public final Store store;

    public StoreBasedResolver(@NonNull Store store) {
        this.store = store;
    }

    @Override
    public final int getStatus(@Nullable String contentUrl) {
        return this.store.isReady() ? 0 : 1;
    }
}
