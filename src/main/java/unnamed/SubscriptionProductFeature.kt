/*
 * Holds one subscription product feature and turns it into and out of a sequential serialized
 * form. serialize writes the ten fields in declaration order, and deserialize reads them back in
 * exactly that order, so reordering or adding a field means changing both methods together. Only
 * id and name are read as non-null; every other field is read as nullable.
 */
package unnamed

import unnamed.CollectionSerializers.listSerializer
import unnamed.CoreSerializers.booleanSerializer
import unnamed.CoreSerializers.integerSerializer
import unnamed.CoreSerializers.stringSerializer

/**
* A feature of a subscription product.
*
* @param id unique identifier for the feature
* @param name display name of the feature
* @param summary optional summary of the feature
*/
data class SubscriptionProductFeature(
    val id: String,
    val name: String,
    val summary: String? = null,
    val icon: String? = null,
    val iconAltText: String? = null,
    val isLabs: Boolean = false,
    val deeplink: String? = null,
    val iconRes: Int? = null,
    val featureSwitches: List<String> = emptyList(),
    val undoTweetResponse: UndoTweetFeatures? = null
) {
    companion object

    /**
     * The value 0 is passed to ObjectSerializer, while deserialize never consults versionNumber,
     * so every input is decoded with the current field layout.
     */
    object SubscriptionProductFeatureSerializer : ObjectSerializer<SubscriptionProductFeature>(0) {
        override fun serialize(output: Output<*>, subscriptionProductFeature: SubscriptionProductFeature) {
            // The calls are chained, and each nullable field goes through the same serializer that
            // deserialize reads it with.
            output.write(subscriptionProductFeature.id, stringSerializer)
                .write(subscriptionProductFeature.name, stringSerializer)
                .write(subscriptionProductFeature.summary, stringSerializer)
                .write(subscriptionProductFeature.icon, stringSerializer)
                .write(subscriptionProductFeature.iconAltText, stringSerializer)
                .write(subscriptionProductFeature.isLabs, booleanSerializer)
                .write(subscriptionProductFeature.deeplink, stringSerializer)
                .write(subscriptionProductFeature.iconRes, integerSerializer)
                .write(subscriptionProductFeature.featureSwitches, listSerializer(stringSerializer))
                .write(subscriptionProductFeature.undoTweetResponse, UndoTweetFeatures.UndoFeaturesSerializer)
        }

        /**
         * A missing isLabs or featureSwitches becomes false or an empty list, matching the
         * constructor defaults, so a feature written without them decodes the same as a default
         * one.
         */
        override fun deserialize(input: Input, versionNumber: Int) = SubscriptionProductFeature(
            id = input.readNotNullString(),
            name = input.readNotNullString(),
            summary = input.readNullable(stringSerializer),
            icon = input.readNullable(stringSerializer),
            iconAltText = input.readNullable(stringSerializer),
            isLabs = input.readNullable(booleanSerializer) ?: false,
            deeplink = input.readNullable(stringSerializer),
            iconRes = input.readNullable(integerSerializer),
            featureSwitches = input.readNullable(listSerializer(stringSerializer)) ?: emptyList(),
            undoTweetResponse = input.readNullable(UndoTweetFeatures.UndoFeaturesSerializer)
        )
    }
}
