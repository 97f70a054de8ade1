package unnamed

/**
 * What the server answers to creating a trusted-friends list: the new list, or a failure with the
 * server's reason.
 */
sealed class CreateListResult {

    data class Success(val list: TrustedFriendsList) : CreateListResult()

    sealed class Failure : CreateListResult() {
        abstract val reason: String
    }

    /** The request was refused, for example because the user has too many lists. */
    data class Invalid(override val reason: String) : Failure()
}
