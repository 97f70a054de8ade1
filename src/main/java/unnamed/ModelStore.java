/*
 * Cache contract for CachedModel entries keyed by live-event params, with save, load, remove,
 * contains and release.
 */
package unnamed;

public interface ModelStore<E extends LiveEventParams>
{
    boolean contains(final LiveEventParams p0);
    
    NegatablePredicate<CachedModel> load(final E p0);
    
    void save(final E p0, final CachedModel p1);
    
    void remove(final E p0);
    
    void release();
}
