package unnamed

/**
 * Model configuration for navigation title and subtitle.
 */
data class NavigationTitleConfiguration @JvmOverloads constructor(
    val title: TextSource? = null,
    val subtitle: TextSource? = null
)
