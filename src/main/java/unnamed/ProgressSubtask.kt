package unnamed

/**
 * An onboarding subtask: its id and the properties record that made it (a record's findEntity).
 */
class ProgressSubtask(subtaskId: String, properties: SerializableRecord3) :
    OnboardingSubtask<SerializableRecord3>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<ProgressSubtask, SerializableRecord3>() {
        override fun createSubtask(subtaskId: String, input: SerializableRecord3): ProgressSubtask =
            ProgressSubtask(subtaskId, input)
    }
}
