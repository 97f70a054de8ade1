/*
 * Builds a Dictionary of ErrorReason from ErrorReason.defaultValue() and one entry pairing the key
 * "MaxListsExceeded" with an ErrorReason of that same text.
 */
package unnamed

private const val MAX_LISTS_EXCEEDED = "MaxListsExceeded"

class MaxListsExceededInfo() :
    Dictionary<ErrorReason>(
        ErrorReason.defaultValue(),
        invalidReasonEntry(MAX_LISTS_EXCEEDED, "MaxListsExceeded")
    ) {

    companion object {
        private fun invalidReasonEntry(jsonString: String, reason: String): Map.Entry<String, ErrorReason> =
            createEntry(jsonString, ErrorReason(reason))
    }
}
