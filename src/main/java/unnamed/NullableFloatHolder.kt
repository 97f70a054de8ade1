/*
 * Holds one optional float that starts as null; clear resets it to null.
 */
package unnamed

class NullableFloatHolder {
    var value : Float? = null

    fun clear() {
        value = null
    }
}
