/*
 * Casts the cache's retained object to an item source and returns it.
 */
package unnamed;

public final class RetainedObjectProvider {
    public static ItemSource<Object> provide(RetainedObjectCache retainedObjectCache) {
        return (ItemSource) ObjectUtils.cast(retainedObjectCache.getRetainedObject());
    }
}
