/*
 * Defines one label kind whose name can be lower-cased in the English locale.
 */
package unnamed

import java.util.Locale

enum class LabelKind {
    AUTOMATED_LABEL;

    fun lowerCaseName() = name.lowercase(Locale.ENGLISH)
}
