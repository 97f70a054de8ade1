package unnamed;

import java.util.Objects;

/**
 * The key of an object in the memory cache: the cache's region and the object's key in it.
 */
public final class MemCacheKey {
    public final String region;
    public final String value;

    public MemCacheKey(String region, String value) {
        this.region = region;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemCacheKey)) {
            return false;
        }
        MemCacheKey other = (MemCacheKey) obj;
        return Objects.equals(region, other.region) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(region, value);
    }

    @Override
    public String toString() {
        return region + ":" + value;
    }
}
