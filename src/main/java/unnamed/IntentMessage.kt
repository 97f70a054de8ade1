/*
 * Builds log text showing an intent after an Intent tag.
 */
package unnamed

class IntentMessage(private val intent: EmptyMarker7) : () -> String {
    override operator fun invoke(): String = "[Intent] $intent"
}
