/*
 * Names two loop behaviours, Restart and Reverse.
 */
package unnamed

enum class LoopMode {
    Restart,
    Reverse
}
