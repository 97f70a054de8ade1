/*
 * Names the two ways a clip can end: reaching a bound, or finishing.
 */
package unnamed

enum class ClipEndReason {
    BoundReached,
    Finished
}
