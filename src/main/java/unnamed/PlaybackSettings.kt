/*
 * Supplies the default string value, "never", as a static method for Java callers.
 */
package unnamed

class PlaybackSettings {
    companion object {
        @JvmStatic
        fun defaultValue(): String = "never"
    }
}
