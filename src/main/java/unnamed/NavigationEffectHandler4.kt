/*
 * Turns navigation events into actions: an empty event goes back through the back-button
 * controller, and a link event navigates to an input action built from its link.
 */
package unnamed

import com.twitter.onboarding.ocf.NavigationHandler

class NavigationEffectHandler4(
    private val navigationHandler: NavigationHandler,
    private val backButtonHandler: BackButtonController
) : EffectHandler4<NavigationEvent> {
    override fun handle(effect: NavigationEvent) {
        when (effect) {
            is NavigationEvent.NavigationEventEmpty -> backButtonHandler.goBack()
            is NavigationEvent.NavigationEventLink ->
                navigationHandler.navigateTo(InputAction(effect.link))
        }
    }
}
