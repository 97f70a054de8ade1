package unnamed

/**
 * An onboarding subtask: its id and the properties record that made it (a record's findEntity).
 */
class UrlSubtask(subtaskId: String, properties: SerializableRecord3) :
    OnboardingSubtask<SerializableRecord3>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<UrlSubtask, SerializableRecord3>() {
        override fun createSubtask(subtaskId: String, input: SerializableRecord3): UrlSubtask =
            UrlSubtask(subtaskId, input)
    }
}
