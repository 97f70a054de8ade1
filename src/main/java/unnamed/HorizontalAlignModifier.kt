/*
 * Modifier that stores a horizontal alignment and writes it into the parent data passed in,
 * creating a new byx when the incoming value is not one.
 */
package unnamed

class HorizontalAlignModifier(
    val horizontal: k50.b,
    inspectorInfo: hck.() -> Unit
) : ick(inspectorInfo), bmr {
    override fun syd.s(parentData: Any?) =
        (parentData as? byx ?: byx()).also { it.d(q08.b(horizontal)) }

    /**
     * Equality and hash use only horizontal, so two instances with the same alignment compare
     * equal whatever their inspector info.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? HorizontalAlignModifier ?: return false
        return horizontal == otherModifier.horizontal
    }

    override fun hashCode(): Int = horizontal.hashCode()

    override fun toString(): String = "HorizontalAlignModifier(horizontal=$horizontal)"
}
