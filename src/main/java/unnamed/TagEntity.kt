package unnamed

/**
 * The onboarding subtask that a [TypedConfig] makes for a subtask id (its findEntity).
 */
class TagEntity(subtaskId: String, properties: TypedConfig) : OnboardingSubtask<TypedConfig>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<TagEntity, TypedConfig>() {
        override fun createSubtask(subtaskId: String, input: TypedConfig): TagEntity = TagEntity(subtaskId, input)
    }
}
