package unnamed

/**
 * An interface to implement by compose view owner classes.
 */
interface ComposeViewOwner {

    /**
     * The owner's compose view; null by default.
     */
    val composeView: androidx.compose.ui.platform.AbstractComposeView?
        get() = null
}
