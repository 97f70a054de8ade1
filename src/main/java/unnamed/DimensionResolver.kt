/*
 * Declares conversions of widths and heights, plus a getter for a resolved value.
 */
package unnamed

public interface DimensionResolver {
    public fun resolveWidth(width: Int): Int

    public fun resolveHeightForWidth(height: Int): Int

    public fun resolveTargetHeight(height: Int): Int

    public fun resolveMeasuredWidth(width: Int): Int

    public fun getResolvedValue(): Any
}
