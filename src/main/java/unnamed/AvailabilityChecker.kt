/*
 * Extends UnitConverter with a suspending check that reports availability as a Boolean.
 */
package unnamed

interface AvailabilityChecker : UnitConverter {

    suspend fun isAvailable(): Boolean

}
