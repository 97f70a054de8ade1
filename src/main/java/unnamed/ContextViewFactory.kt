/*
 * A single shared function object that turns any Context into a new plain View.
 */
package unnamed

import android.content.Context
import android.view.View

internal class ContextViewFactory private constructor() : (Context) -> View {
    override fun invoke(context: Context) = View(context)

    companion object {
        val Instance = ContextViewFactory()
    }
}
