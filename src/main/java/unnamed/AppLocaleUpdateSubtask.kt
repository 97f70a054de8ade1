package unnamed

/**
 * The onboarding subtask that a [LocaleSubtask] makes for a subtask id (its findEntity).
 */
class AppLocaleUpdateSubtask(subtaskId: String, properties: LocaleSubtask) : OnboardingSubtask<LocaleSubtask>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<AppLocaleUpdateSubtask, LocaleSubtask>() {
        override fun createSubtask(subtaskId: String, input: LocaleSubtask): AppLocaleUpdateSubtask = AppLocaleUpdateSubtask(subtaskId, input)
    }
}
