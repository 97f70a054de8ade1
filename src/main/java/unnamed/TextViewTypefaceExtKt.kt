/*
 * Applies the provider's bold typeface, and adds an explicit bold style for plain TextViews when
 * TypefaceSupport reports that the provider lacks one.
 */
package unnamed

import android.graphics.Typeface
import android.widget.TextView
import com.twitter.ui.components.text.legacy.TypefacesTextView

fun TextView.applyTypefaces(typefaces: TypefaceProvider) {
    setTypeface(typefaces.getBoldTypeface())
    if (this !is TypefacesTextView && !(TypefaceSupport.hasBoldStyle(typefaces))) {
        setTypeface(typefaces.getBoldTypeface(), Typeface.BOLD)
    }
}
