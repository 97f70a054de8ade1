/*
 * Provides one shared cache config that has a zero time to live and no headers, is never expired
 * and is cacheable, yet reports itself invalid.
 */
package unnamed;

import java.util.Map;

public class NullConfig implements CacheConfig {
    private static final NullConfig INSTANCE = new NullConfig();

    /**
     * Private, so the instance returned by getInstance is the only one.
     */
    private NullConfig() {
    }

    public static CacheConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public long getTimeToLive() {
        return 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        return MapSupplier.empty();
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
