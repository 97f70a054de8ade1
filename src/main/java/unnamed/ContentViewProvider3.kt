/*
 * Defaults the presenter configuration to the activity's root content view id.
 */
package unnamed

interface ContentViewProvider3 {
    val contentView: InAppMessagePresenterConfiguration
        get() = InAppMessagePresenterConfiguration(android.R.id.content)
}
