/*
 * Holds an optional renderer and size state, writable only inside this class.
 */
package unnamed

class ContentSlotHolder {
    var renderer: TriFunction<String, Composer, Int, UnitValue>? = null
        private set
    var state: PlaceholderSize? = null
        private set
}
