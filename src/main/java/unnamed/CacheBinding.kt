/*
 * Pairs a binding cache with a result transformer; both are private constructor fields.
 */
package unnamed

class CacheBinding(
    private val cache: BindingCache,
    private val transformer: ResultTransformer
)
