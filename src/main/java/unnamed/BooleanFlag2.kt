/*
 * Holds a boolean flag that starts false; setFlag overwrites it.
 */
package unnamed

class BooleanFlag2 : Marker6 {
    private val flag = stateFlowWithEquality(false)

    fun setFlag(value: Boolean) {
        flag.value = value
    }
}
