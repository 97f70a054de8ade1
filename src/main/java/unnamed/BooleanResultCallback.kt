/*
 * Single-method callback that reports whether an operation succeeded.
 */
package unnamed

interface BooleanResultCallback {
    fun onResult(isSuccess: Boolean)
}
