package unnamed

import android.content.res.Resources

/**
 * A text given as it stands; it resolves to itself whatever the resources.
 */
internal data class LiteralText(private val text: String) : TextSource {
    override fun resolve(resources: Resources): String = text
}
