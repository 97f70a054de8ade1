package unnamed

/**
 * An onboarding subtask backed by a [PropertyBackedItemProperties].
 */
class PropertyBackedItem(id: String, properties: PropertyBackedItemProperties) :
    OnboardingSubtask<PropertyBackedItemProperties>(id, properties) {

    companion object

    /**
     * Serializer hook that builds the subtask from its id and parsed properties, adding no state.
     */
    class ItemBuilder : OnboardingSubtask.SubtaskSerializer<PropertyBackedItem, PropertyBackedItemProperties>() {
        override fun createSubtask(id: String, properties: PropertyBackedItemProperties): PropertyBackedItem {
            return PropertyBackedItem(id, properties)
        }
    }
}
