/*
 * Single-method interface, so a no-argument lambda can implement it.
 */
package unnamed

fun interface ActionListener4 {

    fun onAction()
}
