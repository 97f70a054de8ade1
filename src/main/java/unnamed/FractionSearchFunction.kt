/*
 * binarySearch comparator that compares each child's endFraction with a target fraction.
 */
package unnamed

class FractionSearchFunction(private val fraction: Float) : (ChainedInterpolator.ChildInterpolator) -> Int {
    /**
     * It is negative while the child ends before the fraction, so a miss yields the first child
     * that ends after it.
     */
    override fun invoke(child: ChainedInterpolator.ChildInterpolator) = compareValues(child.endFraction, fraction)
}
