package unnamed

/**
 * Describes the state of loading.
 */
enum class LoadState4 {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal() and compareTo results.
     */
    Ready,
    NotReady,
    Done,
    Failed
}
