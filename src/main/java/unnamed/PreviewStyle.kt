package unnamed

/**
 * There are two layout styles for the preview, banner and thumbnail.
 */
enum class PreviewStyle {
    /**
     * Only two styles exist, so a when over them needs both branches.
     */
    BANNER,
    THUMBNAIL
}
