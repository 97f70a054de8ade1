/*
 * Sealed text source resolved to a string against Resources, built either from a string resource
 * id or from literal text.
 */
package unnamed

import android.content.res.Resources
import androidx.annotation.StringRes

sealed interface TextSource {
    fun resolve(resources: Resources): String

    companion object {
        fun ofResource(@StringRes id: Int): TextSource = IdStringResource(id)
        fun ofText(text: String): TextSource = LiteralText(text)
    }
}
