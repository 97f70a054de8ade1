/*
 * Opens URLs for URL effects, using the URL launcher when it is enabled and otherwise a standard
 * view intent started from the held activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

class UrlEffectHandler(private val activity: Activity) : EffectHandler2<UrlEffect> {

    override fun handleEffect(effect: UrlEffect) {
        when (effect) {
            is UrlEffect.OpenUrl -> with(effect.url) url@{
                with(UrlLauncher.get()) {
                    if (isEnabled) {
                        launchUrl(activity, this@url, null)
                    } else {
                        // With the launcher disabled, the system resolves the parsed URL to any
                        // activity that handles ACTION_VIEW.
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(this@url))
                        )
                    }
                }
            }
        }.exhaustive
    }
}
