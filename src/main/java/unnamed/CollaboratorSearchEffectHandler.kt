/*
 * Navigates to the collaborator search screen when handed the NoOp marker effect and ignores any
 * other value.
 */
package unnamed

import com.twitter.collabs.CollaboratorSearchContentViewArgs

class CollaboratorSearchEffectHandler(
    private val navigator: Navigator<*>
) : EffectHandler4<NoOpMarker> {
    override fun handle(effect: NoOpMarker) {
        if (effect == NoOpMarker.NoOp) {
            navigator.goTo(CollaboratorSearchContentViewArgs)
        }
    }
}
