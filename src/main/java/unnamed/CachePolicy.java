package unnamed;

/**
 * How a cached request treats the cache; a request's builder starts at NORMAL.
 */
public enum CachePolicy {
    NORMAL
}
