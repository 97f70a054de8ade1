/*
 * A subtask type whose properties are a DateSubtask. Its Serializer rebuilds an instance from an
 * id and properties.
 */
package unnamed

/**
 * An onboarding subtask backed by a [DateSubtask].
 */
class PropertyBackedItem(id: String, properties: DateSubtask) :
    OnboardingSubtask<DateSubtask>(id, properties) {

    companion object

    class Serializer : OnboardingSubtask.SubtaskSerializer<PropertyBackedItem, DateSubtask>() {
        /**
         * Wraps the id and properties given by the serializer in a new PropertyBackedItem.
         */
        override fun createSubtask(id: String, properties: DateSubtask): PropertyBackedItem {
            return PropertyBackedItem(id, properties)
        }
    }
}
