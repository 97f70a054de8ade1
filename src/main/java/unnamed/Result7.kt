/*
 * Closed result type holding either an Error that carries ErrorInfo or the stateless Idle
 * singleton.
 */
package unnamed

sealed class Result7 {
    data class Error(val event: ErrorInfo) : Result7()
    object Idle : Result7()
}
