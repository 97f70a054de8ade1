/*
 * Function object supplying 30, boxed, as ReconnectCounter's lazy tick interval.
 */
package unnamed

internal object IntervalFactory : () -> Long {
    override fun invoke(): Long {
        return LongBoxing.box(30L)
    }
}
