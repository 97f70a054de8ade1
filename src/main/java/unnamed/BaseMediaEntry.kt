/*
 * Abstract fleet-thread base whose superclass receives only null and false constructor arguments,
 * while the overridden properties read private backing fields that start as null or false.
 */
package unnamed

abstract class BaseMediaEntry protected constructor() :
    FleetThreadBase(null, null, null, false, null, null, null) {
    private var _fleets: List<Fleet>? = null
    private var _fleetThreadId: String? = null
    private var _isRead: Boolean = false
    private var _scribeThreadId: String? = null
    private var _user: TwitterUser? = null

    override val fleetThreadId: String? get() = _fleetThreadId

    override val isRead: Boolean get() = _isRead

    override val scribeThreadId: String? get() = _scribeThreadId

    override val user: TwitterUser? get() = _user

    open val fleets: List<Fleet>? get() = _fleets
}
