/*
 * Holds one static check that decides whether a political heads-up is shown for a conversation.
 */
package unnamed

class ConversationSafetyPolicy {

    companion object {
        fun shouldShowPoliticalHeadsUp(
            conversationAnnotation: ItemState?,
            conversationControl: ConversationControl?
        ): Boolean {
            // True only if the kind is 1, no control is set and the switch is on; a null
            // annotation gives false, and a missing switch counts as off.
            return conversationAnnotation?.kind == 1 &&
                conversationControl == null &&
                FeatureSwitches.get().getBoolean("conversational_safety_heads_up_political_enabled", false)
        }
    }

}
