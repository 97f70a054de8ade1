/*
 * Builds a CurrencyPicker of StatusReason from the JSON strings ListNotFound and UserNotFound,
 * with StatusReason.UNKNOWN passed first.
 */
package unnamed

class InvalidReasonMap : CurrencyPicker<StatusReason>(
    StatusReason.UNKNOWN,
    invalidReasonEntry("ListNotFound", "ListNotFound"),
    invalidReasonEntry("UserNotFound", "UserNotFound")
) {
    companion object {
        private fun invalidReasonEntry(
            jsonString: String,
            reason: String
        ): Map.Entry<String, StatusReason> {
            return createEntry(jsonString, StatusReason(reason))
        }
    }
}
