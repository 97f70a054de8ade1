package unnamed

/**
 * A business profile's website: the address that is shown and the one that is opened.
 */
data class BusinessWebsiteInput(
    val displayUrl: String,
    val url: String
)
