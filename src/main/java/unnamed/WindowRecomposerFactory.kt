/*
 * Default recomposer provider that hands a window's root view to the Compose UI platform's window
 * recomposer function.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.WindowRecomposer_androidKt

internal object WindowRecomposerFactory : WindowRecomposerProvider {
    override fun createRecomposer(rootView: View): Recomposer {
        return WindowRecomposer_androidKt.a(rootView)
    }
}
