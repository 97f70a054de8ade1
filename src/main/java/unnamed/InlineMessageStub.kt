/*
 * Controls a message TextView behind a ViewStub through LazyView: it can set its text, show it for
 * 2000 ms, hide it, or cancel its animation.
 */
package unnamed

import android.view.View
import android.view.ViewStub
import android.widget.TextView

class InlineMessageStub(stub: ViewStub) : BaseViewHolder(stub) {

    private val lazyTextView = LazyView<TextView>(stub)

    fun hide() {
        lazyTextView.setVisibility(View.GONE)
    }

    fun cancel() {
        ViewUtils.cancelAnimation(lazyTextView.showAndGet())
    }

    fun showBriefly() {
        ViewUtils.showBriefly(lazyTextView.showAndGet(), 2000)
    }

    fun setMessage(text: String?) {
        lazyTextView.view.text = text
    }

    companion object
}
