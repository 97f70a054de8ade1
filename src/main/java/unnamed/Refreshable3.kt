/*
 * A single-method contract for anything that can reload its contents.
 */
package unnamed

interface Refreshable3 {

    fun refresh()
}
