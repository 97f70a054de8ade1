/*
 * Builds log text showing a side effect after a Side Effect tag.
 */
package unnamed

class SideEffectMessage(private val effect: Any?) : () -> String {
    override operator fun invoke(): String = "[Side Effect] $effect"
}
