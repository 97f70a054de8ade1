package unnamed

/**
 * The onboarding subtask that a [ConfigurableNode] makes for a subtask id (its findEntity).
 */
class EnabledNodeSubtask(subtaskId: String, properties: ConfigurableNode) : OnboardingSubtask<ConfigurableNode>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<EnabledNodeSubtask, ConfigurableNode>() {
        override fun createSubtask(subtaskId: String, input: ConfigurableNode): EnabledNodeSubtask = EnabledNodeSubtask(subtaskId, input)
    }
}
