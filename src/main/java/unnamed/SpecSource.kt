/*
 * Supplies a default spec() that returns a new DefaultState(stub = 6) on each call.
 */
package unnamed

interface SpecSource {
    fun spec(): State = DefaultState(stub = 6)
}
