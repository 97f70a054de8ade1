/*
 * Turns a resource-backed font description into a Typeface, using the API 26 loader on Android O
 * and newer and z8w.h on older versions; any other font type throws.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build

class FontTypefaceLoader(private val context: Context) : FontCallback {

    override fun resolve(font: FontFamilyInfo): Typeface {
        if (font !is ResourceFont) {
            throw IllegalArgumentException("Unknown font type: $font")
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FontResourceLoaderApi26.load(context, font.resId)
        } else {
            z8w.h(context, font.resId)!!
        }
    }
}
