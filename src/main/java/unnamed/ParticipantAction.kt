/*
 * Maps each participant action to the role the participant holds afterwards, e.g. REMOVE_MODERATOR
 * yields MEMBER and REMOVE_MEMBER yields NON_MEMBER.
 */
package unnamed

enum class ParticipantAction {
    ADD_MODERATOR, REMOVE_MODERATOR, REMOVE_MEMBER;

    fun toParticipantRole(): CommunityRole {
        return when (this) {
            ADD_MODERATOR -> CommunityRole.MODERATOR
            REMOVE_MODERATOR -> CommunityRole.MEMBER
            REMOVE_MEMBER -> CommunityRole.NON_MEMBER
        }
    }
}
