/*
 * Keeps endpoint strings by key in a ConcurrentHashMap; blank keys are neither stored nor looked
 * up, and both calls return null for them.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EndpointCache implements EndpointStore {

    @NonNull
    public final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    @Override
    @Nullable
    public final String put(@Nullable String key, @NonNull String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        String s = !StringChecks.isBlank(key) ? key : null;
        // For a usable key, returns the endpoint that was stored before under it, or null if there
        // was none.
        return s != null ? this.cache.put(key, endpoint) : null;
    }

    @Override
    @Nullable
    public final String get(@Nullable String key) {
        // A null key is ruled out before the blank check, so lookups with null or blank keys
        // return null without touching the map.
        String obj =
            key != null && !StringChecks.isBlank(key) ? key : null;
        return obj != null ? this.cache.get(key) : null;
    }
}
