package unnamed

/**
 * An onboarding subtask: its id and the properties record that made it (a record's findEntity).
 */
class EndFlowSubtask(subtaskId: String, properties: SerializableRecord3) :
    OnboardingSubtask<SerializableRecord3>(subtaskId, properties) {

    object Serializer : OnboardingSubtask.SubtaskSerializer<EndFlowSubtask, SerializableRecord3>() {
        override fun createSubtask(subtaskId: String, input: SerializableRecord3): EndFlowSubtask =
            EndFlowSubtask(subtaskId, input)
    }
}
