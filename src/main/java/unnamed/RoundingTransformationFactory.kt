/*
 * Creates a rounded corner outline for a rounding type, using the density read from the given
 * resources.
 */
package unnamed

import android.content.res.Resources

class RoundingTransformationFactory : DialogCreator<Resources, RoundingType, CornerShape> {
    override fun createRounding(resources: Resources, roundingType: RoundingType): CornerShape {
        return RoundedCornerOutline(
            roundingType = roundingType,
            density = RoundingType.density(resources)
        )
    }
}
