/*
 * Derives a typeface from a base one with an explicit weight and italic flag.
 */
package unnamed

import android.graphics.Typeface

object TypefaceHelper {
    fun createStyledTypeface(typeface: Typeface, finalFontWeight: Int, finalFontStyle: Boolean): Typeface {
        return Typeface.create(typeface, finalFontWeight, finalFontStyle)
    }
}
