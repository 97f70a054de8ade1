/*
 * Describes one laid-out item by index, offset and size, which subclasses supply and toString
 * prints.
 */
package unnamed

internal abstract class SnapperLayoutItemInfo {
    abstract val index: Int
    abstract val offset: Int
    abstract val size: Int

    override fun toString(): String {
        return "SnapperLayoutItemInfo(index=$index, offset=$offset, size=$size)"
    }
}
