/*
 * Shows a nudge as an in-app message. The layout is inflated once, and the module's view is added
 * at full width and wrapped height into the draggable container. Each show binds the data and
 * routes the module's action to the dismiss listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.ui.toasts.ui.AbstractInAppMessageView

@SuppressLint("ViewConstructor")
class NudgeToastView constructor(
    context: Context,
    private val nudgeToastContentsViewModule: ModuleViewHost
) : AbstractInAppMessageView<NudgeViewModel>(context) {

    init {
        inflate(context, ResourceIds24.RESOURCE_ID_FIRST, this)
        val view = nudgeToastContentsViewModule.createView(context)
        draggableToastView.addView(view, ConstraintLayout.LayoutParams(-1, -2))
    }

    override fun show(inAppMessageData: NudgeViewModel) {
        super.bind(inAppMessageData)
        nudgeToastContentsViewModule.bind(inAppMessageData)
        nudgeToastContentsViewModule.setActionListener {
            interactionListener?.onDismiss()
        }
    }

    fun dismiss() {
        // Only releases the module; it does not hide the view itself.
        nudgeToastContentsViewModule.release()
    }
}
