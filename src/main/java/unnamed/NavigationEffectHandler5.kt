/*
 * Carries out navigation effects on an Activity: closing it, navigating through the Navigator and
 * then finishing, or opening a URL. The when covers Close, NavigateTo and OpenUrl.
 */
package unnamed

import android.app.Activity
import android.net.Uri

class NavigationEffectHandler5(
    private val navigator: Navigator<*>,
    private val activity: Activity
) : EffectHandler4<NavigationEffect> {

    override fun handleEffect(effect: NavigationEffect) {
        when (effect) {
            is NavigationEffect.Close -> activity.finish()
            is NavigationEffect.NavigateTo -> {
                navigator.navigate(effect.destination)
                // Finish is called after navigate, so this activity closes once the destination
                // has been requested.
                activity.finish()
            }
            is NavigationEffect.OpenUrl -> {
                // A null or empty url falls back to the FALLBACK_URL_RES_ID string resource, so
                // Uri.parse is never handed null.
                val url = if (effect.url.isNullOrEmpty()) {
                    activity.getString(FALLBACK_URL_RES_ID)
                } else {
                    effect.url
                }
                val uri = Uri.parse(url)
                AndroidUtils.openUri(activity, uri)
            }
        }
    }

    companion object {
        private val FALLBACK_URL_RES_ID = LinkStrings.fallbackUrl
    }
}
