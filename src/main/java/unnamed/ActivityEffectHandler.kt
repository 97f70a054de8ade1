/*
 * Turns profile events into navigation. Retry goes back through the navigator, and OpenUserProfile
 * opens the chosen user's profile from the activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.twitter.util.user.UserIdentifier

class ActivityEffectHandler(private val activity: FragmentActivity, private val navigator: Navigator<*>) : EffectHandler<UserProfileEvent> {

    override fun handleEffect(effect: UserProfileEvent) {
        if (effect == UserProfileEvent.Retry) {
            navigator.goBack()
        } else if (effect is UserProfileEvent.OpenUserProfile) {
            val user = effect.twitterUser
            // Passes null for the one argument the event does not supply; any other event is
            // ignored.
            ProfileNavigation.openProfile(activity, UserIdentifier.fromId(user.userId), user.username, user.promotedContent, null, user.scribeInfo)
        }
    }
}
