/*
 * Caches values per SerialDescriptor under typed CacheKey objects, in a concurrent outer map of
 * concurrent inner maps.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorCache {

    /**
     * CacheKey has no equals, so lookups match only the same key instance. T only ties the key to
     * its value type.
     */
    class CacheKey<T>

    private val cache: MutableMap<SerialDescriptor, MutableMap<CacheKey<*>, Any>> = java.util.concurrent.ConcurrentHashMap(1)

    operator fun <T : Any> get(descriptor: SerialDescriptor, key: CacheKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return cache[descriptor]?.get(key) as T?
    }

    fun <T : Any> getOrPut(descriptor: SerialDescriptor, key: CacheKey<T>, defaultValue: () -> T): T {
        // A missing value is computed and stored. Callers racing on the same key may each compute
        // it, and the last set is the one kept.
        return get(descriptor, key) ?: defaultValue().also { set(descriptor, key, it) }
    }

    operator fun <T : Any> set(descriptor: SerialDescriptor, key: CacheKey<T>, value: T) {
        cache.getOrPut(descriptor) { java.util.concurrent.ConcurrentHashMap(1) }[key] = value
    }
}
