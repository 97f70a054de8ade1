/*
 * Hosts Compose content in an Android view. Content wraps the subclass's ComposeContent in
 * provideToComposeView and ThemeWrapper, and attaching to a window reports the view to the
 * listener from AttachRegistry.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

abstract class ComposeHostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {
    @Composable
    abstract fun ComposeContent()

    interface AttachListener {
        fun onAttached(view: ComposeHostView)
    }

    @Composable
    override fun Content() {
        provideToComposeView {
            ThemeWrapper {
                ComposeContent()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after super, so the view is already attached when the listener sees it.
        AttachRegistry.get().getAttachListener().onAttached(this)
    }
}
