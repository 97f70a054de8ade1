package unnamed

/**
 * Where a member search stands: nothing asked yet, waiting for results, results shown, or failed.
 */
enum class LoadingState {
    IDLE,
    LOADING,
    READY,
    FAILED
}
