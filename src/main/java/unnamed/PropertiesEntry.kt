/*
 * Binds an onboarding subtask to TimelineSubtask properties. Its Serializer lets the shared
 * subtask serializer build PropertiesEntry instances through createSubtask.
 */
package unnamed

class PropertiesEntry(
    id: String,
    properties: TimelineSubtask
) : OnboardingSubtask<TimelineSubtask>(id, properties) {

    companion object Entry {
        class Serializer : OnboardingSubtask.SubtaskSerializer<PropertiesEntry, TimelineSubtask>() {

            override fun createSubtask(id: String, properties: TimelineSubtask): PropertiesEntry {
                return PropertiesEntry(id, properties)
            }
        }
    }
}
