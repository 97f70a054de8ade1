/*
 * Maps community rules navigation events to actions: ShowRules and OpenUrl both parse their url
 * into a Uri and navigate to it, while Idle calls finish on the result sink.
 */
package unnamed

import android.net.Uri

class NavigationEffectHandler3(
    private val navigator: Navigator<*>,
    private val activityFinisher: ResultSink
) : EffectHandler4<CommunityRulesNavigationEvent> {

    override fun handle(effect: CommunityRulesNavigationEvent) {
        when (effect) {
            is CommunityRulesNavigationEvent.ShowRules ->
                navigator.navigate(IntentArgs(Uri.parse(effect.url)))
            is CommunityRulesNavigationEvent.Idle -> activityFinisher.finish()
            is CommunityRulesNavigationEvent.OpenUrl -> {
                navigator.navigate(IntentArgs(Uri.parse(effect.url)))
            }
        }
    }
}
