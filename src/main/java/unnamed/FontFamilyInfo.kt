/*
 * Describes a font by its optional family and its weight, and declares a callback that resolves
 * it.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily

interface FontFamilyInfo {
    val family: FontFamily?
    val weight: Int

    fun interface FontCallback {
        fun resolve(font: FontFamilyInfo): Any?
    }
}
