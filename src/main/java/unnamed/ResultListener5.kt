/*
 * Single-method callback that receives a Payload2; as a fun interface, it can be implemented with
 * a lambda.
 */
package unnamed

internal fun interface ResultListener5 {
    fun onResult(payload: Payload2)
}
