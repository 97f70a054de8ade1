package unnamed

/**
 * Content that can be measured and that reports its width, its height and alignment-line positions
 * keyed by ValueMerger.
 */
interface SizedContent
{
    val width: Int
    val height: Int

    fun measure()

    fun alignmentLines(): Map<ValueMerger, Int>
}
