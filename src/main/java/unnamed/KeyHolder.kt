/*
 * Contract for an object with a mutable string key and an onLeave callback.
 */
package unnamed

interface KeyHolder {
    var key: String

    fun onLeave()
}
