package unnamed

/**
 * The onboarding subtask that a [SerializedPayload] makes for a subtask id (its findEntity).
 */
class PayloadEntity(subtaskId: String, properties: SerializedPayload) : OnboardingSubtask<SerializedPayload>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<PayloadEntity, SerializedPayload>() {
        override fun createSubtask(subtaskId: String, input: SerializedPayload): PayloadEntity = PayloadEntity(subtaskId, input)
    }
}
