/*
 * Declares a closed state type whose only variant is the singleton Empty.
 */
package unnamed

sealed class SealedState7 {
    object Empty: SealedState7()
}
