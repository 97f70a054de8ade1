/*
 * Creates a DisclaimerViewDelegate from a context, a root and a display name. defaultFactory just
 * calls the constructor with those three arguments.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

interface NamedViewFactory {
    fun create(
            context: Context,
            root: ViewGroup,
            displayName: String
    ): DisclaimerViewDelegate

    companion object {
        val defaultFactory = object : NamedViewFactory {
            override fun create(
                    context: Context,
                    root: ViewGroup,
                    displayName: String
            ) = DisclaimerViewDelegate(context, root, displayName)
        }
    }
}
