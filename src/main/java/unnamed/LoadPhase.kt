/*
 * The phases of a load, declared in order from START through FINISHED.
 */
package unnamed

internal enum class LoadPhase {
    START,

    LOADING,

    RESUME,

    FINISH,

    FINISHED
}
