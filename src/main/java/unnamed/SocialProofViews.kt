/*
 * Pairs a social proof text view with an optional face pile layout.
 */
package unnamed

import android.widget.LinearLayout

import com.twitter.ui.components.text.legacy.TypefacesTextView

data class SocialProofViews(
    val textView: TypefacesTextView,
    val facePile: LinearLayout? = null,
)
