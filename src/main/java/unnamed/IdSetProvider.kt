/*
 * Contract for anything that exposes a set of integer ids.
 */
package unnamed

interface IdSetProvider {
    fun getIds(): Set<Int>

}
