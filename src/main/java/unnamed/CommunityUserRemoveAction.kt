/*
 * Models the result of removing a community user: either Empty, or an unavailable result holding
 * an optional message and a RemoveReason. Each reason has a string label that fromLabel maps back
 * to its enum value.
 */
package unnamed

sealed class CommunityUserRemoveAction {
    object Empty : CommunityUserRemoveAction()

    data class CommunityUserRemoveActionUnavailable(
        private val message: String?,
        private val reason: RemoveReason
    ) : CommunityUserRemoveAction()

    enum class RemoveReason(private val label: String) {
        Unavailable("Unavailable"),
        MemberIsRemoved("MemberIsRemoved");

        fun getLabel(): String {
            return label
        }

        companion object {
            // Unknown labels fall back to Unavailable.
            @JvmStatic
            fun fromLabel(label: String?): RemoveReason {
                return values().firstOrNull { it.getLabel() == label } ?: Unavailable
            }
        }
    }
}
