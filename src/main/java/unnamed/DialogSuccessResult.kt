/*
 * Pairs a ButtonType with an optional value, printed under the label Success.
 */
package unnamed

data class DialogSuccessResult(private val dialogButton: ButtonType, private val value: Any?) {
    override fun toString(): String = "Success(dialogButton=$dialogButton, value=$value)"
}
