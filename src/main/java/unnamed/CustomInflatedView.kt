/*
 * Builds an in-app message view for SystemInAppMessageData whose children are inflated into itself
 * from the third system template at construction.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CustomInflatedView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseInAppMessageView<SystemInAppMessageData>(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, InAppMessageLayouts.ia_system_template_third, this)
    }
}
