/*
 * Functional interface, so a lambda can supply the dispose action.
 */
package unnamed

fun interface Disposable3 {
    fun dispose()
}
