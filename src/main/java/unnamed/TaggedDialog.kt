/*
 * Tags dialogs by canonical class name, falling back for anonymous classes.
 */
package unnamed

interface TaggedDialog : NavigationArgs {
    val tag: String
        get() = this::class.java.canonicalName ?: "UnknownDialogClassTag"

    companion object
}
