package unnamed

import android.content.Context
import android.view.WindowManager

/**
 * Shows UI contents displayed over the entire app.
 */
interface OverlayManager {
    fun show(context: Context, windowManager: WindowManager, navigatorForRoot: Navigator<*>)
    /**
     * Dismissing takes only the context, not the window manager used to show.
     */
    fun dismiss(context: Context)
}
