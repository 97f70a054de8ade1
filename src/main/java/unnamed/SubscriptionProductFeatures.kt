/*
 * Wraps the list of features of a subscription product. Equality, hashing and the string form all
 * come from that list. A nested serializer writes and reads the list through a list serializer
 * built on the per-feature serializer.
 */
package unnamed

/**
 * Represents the features of a subscription product
 */
public data class SubscriptionProductFeatures(val features: List<SubscriptionProductFeature>) {

    companion object

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionProductFeatures) return false
        val otherFeatures = other as SubscriptionProductFeatures
        return features == otherFeatures.features
    }

    public override fun hashCode(): Int {
        return features.hashCode()
    }

    public override fun toString(): String {
        // The printed name differs from the class name, so anything matching toString output sees
        // SubscriptionProductFeaturesForClient.
        return "SubscriptionProductFeaturesForClient(features=$features)"
    }

    /**
     * read ignores versionNumber, so every stored payload is read with the same single-list
     * layout.
     */
    internal object SubscriptionProductFeaturesSerializer : ObjectSerializer2<SubscriptionProductFeatures>(0) {
        protected override fun read(input: Input, versionNumber: Int): SubscriptionProductFeatures? {
            // Read and write must use the same list serializer for the stored data to line up;
            // readNotNullObject matches the non-null features property.
            val features = input.readNotNullObject(CollectionSerializers.listSerializer(SubscriptionProductFeature.SubscriptionProductFeatureSerializer))
            return SubscriptionProductFeatures(features)
        }

        protected override fun write(output: Output<*>, subscriptionProductFeaturesForClient: SubscriptionProductFeatures) {
            output.writeObject(
                subscriptionProductFeaturesForClient.features,
                CollectionSerializers.listSerializer(SubscriptionProductFeature.SubscriptionProductFeatureSerializer)
            )
        }
    }
}
