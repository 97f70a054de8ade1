package unnamed

/**
 * An onboarding subtask: its id and the properties record that made it (a record's findEntity).
 */
class AvatarSubtask(subtaskId: String, properties: SerializableRecord3) :
    OnboardingSubtask<SerializableRecord3>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<AvatarSubtask, SerializableRecord3>() {
        override fun createSubtask(subtaskId: String, input: SerializableRecord3): AvatarSubtask =
            AvatarSubtask(subtaskId, input)
    }
}
