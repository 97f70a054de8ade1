/*
 * Turns trusted-friends effects into UI actions. A URL opens in a custom tab, or in an ACTION_VIEW
 * intent when custom tabs are unavailable. Opening trusted friends stops the dialog delegate and
 * navigates to the members screen. An in-app message effect builds a short failure message and
 * passes it to the renderer factory. Other effect types are ignored.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.util.user.UserIdentifier

class TrustedFriendsEffectHandler2(
    private val activity: Activity,
    private val navigator: Navigator<*>,
    private val inAppMessageHandler: DataViewFactory,
    private val userIdentifier: com.twitter.util.user.UserIdentifier,
    private val dialogNavigationDelegate: PlayerControls2
) : EffectHandler4<TrustedFriendsEffect> {

    override fun handle(effect: TrustedFriendsEffect) {
        if (effect is TrustedFriendsEffect.OpenUrl) {
            val url = effect.url
            val customTabsHolder = CustomTabsCallbackHolder.get()
            if (customTabsHolder.isAvailable()) {
                customTabsHolder.launchUrl(activity, url, null)
            } else {
                val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(urlIntent)
            }
        } else if (effect is TrustedFriendsEffect.OpenTrustedFriends) {
            // The delegate is stopped before navigation, so it is halted before the members screen
            // opens.
            dialogNavigationDelegate.stop()
            // The flag passed alongside the user id is true only when that id is 0.
            navigator.open(
                TrustedFriendsMembersContentViewArgs(effect.userId, effect.userId == 0L),
                userIdentifier
            )
        } else if (effect is TrustedFriendsEffect.OpenInAppMessage) {
            val buildInAppMessageData = SystemInAppMessageData.Builder()
                .setTextRes(R.string.action_failed)
                .setDuration(MessagePresenter.Timeout.Short)
                .setScribeElement("")
                .build() as SystemInAppMessageData
            inAppMessageHandler.createRenderer(buildInAppMessageData)
        }
    }
}
