package unnamed

import android.view.View

/**
 * A view's attach to or detach from its window.
 */
abstract class ViewAttachEvent {
    abstract val view: View
}
