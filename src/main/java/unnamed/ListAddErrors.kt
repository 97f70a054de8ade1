package unnamed

/**
 * FailureReason.UNKNOWN comes first; each entry maps an error string to a FailureReason with the
 * same text.
 */
class ListAddErrors : CurrencyPicker<FailureReason>(
    FailureReason.UNKNOWN,
    createEntry("CannotAddSelf", "CannotAddSelf"),
    createEntry("ListNotFound", "ListNotFound"),
    createEntry("MaxMembersExceeded", "MaxMembersExceeded"),
    createEntry("UserBlocked", "UserBlocked"),
    createEntry("UserDeactivated", "UserDeactivated"),
    createEntry("UserNotFound", "UserNotFound"),
    createEntry("UserOffboarded", "UserOffboarded"),
    createEntry("UserSuspended", "UserSuspended")
) {
    companion object {
        /**
         * Wraps the reason text in a FailureReason and calls the createEntry overload that takes
         * one.
         */
        private fun createEntry(jsonString: String, reason: String): Map.Entry<String, FailureReason> =
            createEntry(jsonString, FailureReason(reason))
    }
}
