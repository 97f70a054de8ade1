package unnamed

/**
 * Encapsulates logic to resolve typed values for primitives.
 */
public interface PrimitiveValueProvider {

    /**
     * Resolves value for a primitive.
     *
     * @param twitterBluePrimitive key of the primitive.
     * @param value value for the primitive.
     */
    public fun <T : Any> resolvePrimitive(twitterBluePrimitive: TwitterBluePrimitive<T>, value: T): PrimitiveResult
}
