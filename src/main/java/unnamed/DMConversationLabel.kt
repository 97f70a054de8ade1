/*
 * Holds a conversation's labels and precomputes whether any label is pinned.
 */
package unnamed

data class DMConversationLabel(
    val conversationId: String,
    val labelInfos: List<Info>
) {
    data class Info(val labelType: ConversationLabel, val createdAt: Long)

    /**
     * Computed once at construction, so it reflects only the initial labelInfos.
     */
    val hasPinnedLabel = labelInfos.any { it.labelType == ConversationLabel.PINNED }
}
