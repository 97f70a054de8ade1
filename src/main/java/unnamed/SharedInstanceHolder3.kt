/*
 * Holds one nullable SharedInstance; the setter is private, and @JvmStatic gives Java a static
 * getter.
 */
package unnamed

object SharedInstanceHolder3 {
    @JvmStatic
    var instance: SharedInstance? = null
        private set
}
