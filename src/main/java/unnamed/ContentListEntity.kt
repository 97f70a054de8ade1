package unnamed

/**
 * The onboarding subtask that a [ContentList] makes for a subtask id (its findEntity).
 */
class ContentListEntity(subtaskId: String, properties: ContentList) : OnboardingSubtask<ContentList>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<ContentListEntity, ContentList>() {
        override fun createSubtask(subtaskId: String, input: ContentList): ContentListEntity = ContentListEntity(subtaskId, input)
    }
}
