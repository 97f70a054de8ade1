package unnamed

import android.net.Uri

/**
 * Idle finishes the activity instead of navigating; ShowRules and OpenUrl both open their URL.
 */
class NavigationEffectHandler3(
    private val navigator: Navigator<*>,
    private val activityFinisher: ResultSink
) : EffectHandler4<NavigationEvent2> {

    override fun handle(effect: NavigationEvent2) {
        when (effect) {
            is NavigationEvent2.ShowRules ->
                navigator.navigate(IntentArgs(Uri.parse(effect.url)))
            is NavigationEvent2.Idle -> activityFinisher.finish()
            is NavigationEvent2.OpenUrl -> {
                navigator.navigate(IntentArgs(Uri.parse(effect.url)))
            }
        }
    }
}
