/*
 * Builds log text showing the current view state after a tag.
 */
package unnamed

class ViewStateMessage(private val state: EmptyMarker18) : () -> String {
    override operator fun invoke(): String = "[View State] $state"
}
