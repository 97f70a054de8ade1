/*
 * Mutable holder of a slot index, node index and node count, visible only within its module.
 */
package unnamed

internal class SlotLocation(var slotIndex: Int, var nodeIndex: Int, var nodeCount: Int)
