/*
 * A single-method callback interface, usable as a lambda, invoked on a trigger.
 */
package unnamed

fun interface StateListener {

    fun onTrigger()
}
