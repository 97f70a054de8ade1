/*
 * Declares a suspending fling animation that runs as an extension on a DimensionConverter, starts
 * from an initial velocity and returns a Float.
 */
package unnamed

interface VelocityAnimation {
    suspend fun DimensionConverter.animateFling(
        initialVelocity: Float
    ): Float
}
