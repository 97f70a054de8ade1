/*
 * Onboarding subtask carrying UrlSubtaskProperties2; its nested Serializer rebuilds an instance
 * from a decoded id and properties.
 */
package unnamed

class KeyedProperties(
    id: String,
    properties: UrlSubtaskProperties2
) : OnboardingSubtask<UrlSubtaskProperties2> (
    id,
    properties
) {

    companion object

    class Serializer : OnboardingSubtask.SubtaskSerializer<KeyedProperties, UrlSubtaskProperties2>() {
        override fun createSubtask(id: String, properties: UrlSubtaskProperties2): KeyedProperties {
            return KeyedProperties(id, properties)
        }
    }
}
