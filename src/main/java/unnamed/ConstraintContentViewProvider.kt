/*
 * Wraps another ItemHost's content view in a freshly inflated ConstraintLayout, pinning the
 * content below the wrapper's header and to the parent's bottom, left and right edges.
 */
package unnamed

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintContentViewProvider(
    private val contentViewProviderToWrap: ItemHost,
    private val layoutInflater: LayoutInflater
) : ItemHost {
    override fun getBinder(): ViewState2 {
        val constraintLayout = layoutInflater.inflate(R.layout.content_view_wrapper, null) as ConstraintLayout
        val content = contentViewProviderToWrap.getBinder().view
        constraintLayout.addView(content)
        val constraintSet = ConstraintSet()
        with(constraintSet) {
            // The constraints target content.id, so the wrapped view needs an id of its own, and
            // the wrapper layout must contain a view with R.id.header; the content is added before
            // the constraints are applied.
            connect(content.id, ConstraintSet.TOP, R.id.header, ConstraintSet.BOTTOM)
            connect(content.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(content.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(content.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            applyTo(constraintLayout)
        }
        return ViewState2.of(constraintLayout)
    }

}
