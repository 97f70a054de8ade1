/*
 * Supplies a default implementation returning a DefaultState built with 6.
 */
package unnamed

interface DefaultsHolder3 {

    fun createDefault(): DefaultState = DefaultState(6)
}
