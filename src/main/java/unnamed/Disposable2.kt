/*
 * Declares one dispose operation that each implementer must provide.
 */
package unnamed

interface Disposable2 {

    fun dispose()

}
