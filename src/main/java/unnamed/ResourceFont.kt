/*
 * Describes a font by resource id, a family value and a style int, exposing the style as weight;
 * equals, hashCode and toString handle the style through FontStyle's helper functions.
 */
package unnamed

internal class ResourceFont(
    val resId: Int,
    override val family: FontWeight,
    private val style: Int,
) : FontFamilyInfo {

    override val weight: Int get() = style

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ResourceFont ) return false

        if (resId != other.resId) return false
        if (family != other.family) return false
        if (!FontStyle.equalsImpl0(style, other.style)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds resId, family and the style hash together with multiplier 31, using the same three
        // fields that equals compares.
        return (resId * 31 + family.hashCode()) * 31 + FontStyle.hashCodeImpl(style)
    }

    override fun toString(): String {
        return "ResourceFont(resId=$resId, weight=$family, style=${FontStyle.toStringImpl(style)})"
    }
}
