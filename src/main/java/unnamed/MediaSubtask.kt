package unnamed

/**
 * An onboarding subtask: its id and the properties record that made it (a record's findEntity).
 */
class MediaSubtask(subtaskId: String, properties: SerializableRecord3) :
    OnboardingSubtask<SerializableRecord3>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<MediaSubtask, SerializableRecord3>() {
        override fun createSubtask(subtaskId: String, input: SerializableRecord3): MediaSubtask =
            MediaSubtask(subtaskId, input)
    }
}
