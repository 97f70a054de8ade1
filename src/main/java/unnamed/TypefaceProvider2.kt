/*
 * Font family information that can also produce an Android Typeface.
 */
package unnamed

import android.graphics.Typeface

interface TypefaceProvider2 : FontFamilyInfo {
    fun getTypeface(): Typeface
}
