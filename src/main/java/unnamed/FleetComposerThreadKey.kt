/*
 * Builds a thread key whose id is "composer_" followed by the fleet thread id.
 */
package unnamed

class FleetComposerThreadKey(private val fleetThreadId: String, position: Int) : ThreadKeyBase("composer_" + fleetThreadId, position)
