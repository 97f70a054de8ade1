package unnamed

sealed interface UserAction {
    /**
     * Opens the profile of the user.
     */
    data class OpenUserProfile(val userId: Long) : UserAction

    /**
     * Requests that the user be removed as a member of the community.
     */
    data class RemoveMember(val userId: Long, val communityId: String) : UserAction

    /**
     * Requests a confirmation before the user's role is changed.
     */
    data class DisplayRoleConfirmation(
        val user: User,
        val action: ParticipantAction,
        val actionConfirmed: BinaryFunction2<in User?, in ParticipantAction?, UnitValue?>
    ) : UserAction

    /**
     * Indicates whether or not an update role operation was successful.
     */
    data class UpdateRoleOperationCompleted(val user: User, val action: ParticipantAction, val isSuccess: Boolean) : UserAction
}
