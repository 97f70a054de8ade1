/*
 * Cancel handler that passes the cause, which may be null, straight to the wrapped lambda.
 */
package unnamed

internal class InvokeOnCancel(
    private val handler: (cause: Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        handler(cause)
    }

    override fun toString(): String = "InvokeOnCancel[${simpleClassName(handler)}@${hexAddress(this)}]"
}
