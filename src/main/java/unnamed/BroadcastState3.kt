/*
 * Lists three broadcast states, in the order recorded, ended, live.
 */
package unnamed

enum class BroadcastState3 {
    RECORDED,
    ENDED,
    LIVE
}
