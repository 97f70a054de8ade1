/*
 * Base type for objects that expose a Long timestamp through one abstract getter.
 */
package unnamed

abstract class Timestamped {

    abstract fun getTimestamp(): Long
}
