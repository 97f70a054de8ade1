package unnamed

/**
 * Response of the DM group modular search.
 */
data class DMGroupModularSearchResponse(
    val dmConvoSearch: ConversationInfo.GroupConversationInfo?,
    val highlighting: DmHighlighting?,
)
