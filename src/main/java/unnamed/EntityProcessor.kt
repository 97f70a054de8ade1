package unnamed

import android.text.Spannable

/**
 * One step of rendering rich text: given the text being built and one of its entities with the
 * range that the entity covers, it styles that range (a clickable link, a colour, ...) or leaves
 * it as it is.
 */
interface EntityProcessor {
    fun process(text: Spannable, entity: RangedEntity, range: MutableRange)
}
