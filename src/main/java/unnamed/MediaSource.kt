package unnamed

/**
 * Constant order fixes ordinal values; reordering changes ordinal() results.
 */
enum class PreviewState {
    Initial,
    FromBackend,
    LocalPreview,
    LocalDelete
}
