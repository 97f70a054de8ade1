/*
 * Wraps a ViewStub and captures its ConstraintLayout once the stub inflates; constraintLayout
 * stays null until then.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.constraintlayout.widget.ConstraintLayout

class LazyConstraintLayoutHolder(viewStub: ViewStub) : BaseViewHolder2(viewStub) {

    private val stubHolder: LazyView2<ViewGroup> = LazyView2(viewStub)

    var constraintLayout: ConstraintLayout? = null
        private set

    init {
        // The inflate listener looks up R.id.constraint_layout in the inflated view, so the field
        // is set only through inflation.
        viewStub.setOnInflateListener(ViewStub.OnInflateListener { stub, inflated -> onInflated(this, stub, inflated) })
    }

    fun resetVisibility() {
        stubHolder.setVisibility(View.VISIBLE)
    }

    companion object {
        private fun onInflated(holder: LazyConstraintLayoutHolder, stub: ViewStub, inflated: View) {
            holder.constraintLayout = inflated.findViewById<ConstraintLayout>(R.id.constraint_layout)
        }
    }
}
