package unnamed

/**
 * An onboarding subtask made of an id and its [ItemDescriptorProperties].
 */
class ItemDescriptor(id: String, properties: ItemDescriptorProperties): OnboardingSubtask<ItemDescriptorProperties>(id, properties){

    /**
     * Empty companion allows extension functions to be called on ItemDescriptor itself.
     */
    companion object

    /**
    * Builds [ItemDescriptor]s from an id and properties.
    */
    class Serializer : OnboardingSubtask.SubtaskSerializer<ItemDescriptor, ItemDescriptorProperties>() {
        /**
         * Wraps the id and properties as given, without checking or changing either.
         */
        override fun createSubtask(id: String, properties: ItemDescriptorProperties): ItemDescriptor {
            return ItemDescriptor(id, properties)
        }
    }
}
