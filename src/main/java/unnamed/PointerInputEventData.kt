/*
 * Immutable record of one pointer sample, with data-class equality and copy.
 */
package unnamed

data class PointerInputEventData internal constructor(
    val id: gns,
    val uptime: Long,
    val positionOnScreen: a2r,
    val position: a2r,
    val down: Boolean,
    val type: vns,
    val historical: List<mwi>
)
