/*
 * Text view that copies an editable into a spannable and lays one span from its helper over the
 * whole text before showing it.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.Spanned
import androidx.appcompat.widget.AppCompatTextView

class FleetTextView(
    context: Context
): AppCompatTextView(context) {

    val textHelper: TextHelper = TextHelper(this)

    fun setFleetText(editable: Editable?) {
        // A null editable skips the span step and reaches setText as null.
        val spannable = editable?.let(SpannableFactory::create)
        spannable?.setSpan(textHelper.createSpan(), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        super.setText(spannable)
    }
}
