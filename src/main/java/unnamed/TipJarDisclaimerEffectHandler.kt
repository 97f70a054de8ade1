/*
 * Carries out tip jar effects with the fragment's context: opening a URL through an intent,
 * copying text and then showing a banner, or running a strike action behind the disclaimer dialog.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.twitter.tipjar.TipJarFields

class TipJarDisclaimerEffectHandler(
    private val tipJarDisclaimerDialogDelegate: TipJarDisclaimerDialog,
    private val fragment: Fragment?,
    private val inAppMessageManager: InAppMessageManager
) : EffectHandler<TipJarEffect> {

    override fun accept(effect: TipJarEffect) {
        // Every effect is dropped when the fragment is null or has no context.
        val context = fragment?.context ?: return

        when(effect) {
            is TipJarEffect.OpenUrlEffect -> {
                try {
                    // The URL is formatted into a string resource and parsed as an intent URI with
                    // flags 0. Only ActivityNotFoundException is caught, and it shows a toast.
                    context.startActivity(Intent.parseUri(context.resources.getString(R.string.generic_upsell_browser_action_key, effect.url), 0))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.unable_to_open_link, Toast.LENGTH_SHORT).show()
                }
            }
            is TipJarEffect.ShowMessageEffect -> {
                AndroidUtils.copyToClipboard(context, text = effect.text)
                // The text is already on the clipboard at this point, but no banner renderer is
                // created when the fragment has no view.
                InAppMessages.SystemInAppMessageData(R.string.tip_jar_disclaimer_copied, InAppMessageStyle.Banner.Default, "").let { message ->
                    val view = fragment.view ?: return
                    inAppMessageManager.createRendererForView(message, view)
                }
            }
            is TipJarEffect.StrikeEffect -> {
                // effect.action runs only through the callback passed to the dialog delegate.
                tipJarDisclaimerDialogDelegate.showDisclaimerIfNeeded(TipJarFields.Strike) {
                    effect.action.invoke()
                }
            }
        }.exhaustive

    }
}
