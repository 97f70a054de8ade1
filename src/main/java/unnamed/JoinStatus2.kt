/*
 * Lists the six join states, in a fixed declaration order.
 */
package unnamed

internal enum class JoinStatus2 {
    JOINED,
    JOINUNAVAILABLE,
    JOIN,
    REQUEST,
    PENDING,
    UNKNOWN
}
