package unnamed

/**
 * The onboarding subtask that a [ConfigurableNode] makes for a subtask id (its findEntity).
 */
class NodeSubtask(subtaskId: String, properties: ConfigurableNode) : OnboardingSubtask<ConfigurableNode>(subtaskId, properties) {

    class Serializer : OnboardingSubtask.SubtaskSerializer<NodeSubtask, ConfigurableNode>() {
        override fun createSubtask(subtaskId: String, input: ConfigurableNode): NodeSubtask = NodeSubtask(subtaskId, input)
    }
}
