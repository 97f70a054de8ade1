/*
 * Holds the default spacing of 4 dp and a private float ValueSpec.
 */
package unnamed

object SpacingConstants {

    val defaultSpacing = 4.dp

    private val sliderRange = ValueSpec<Float>(1f, 50f, 0.001f)
}
