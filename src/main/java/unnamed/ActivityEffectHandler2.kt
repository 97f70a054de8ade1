/*
 * Turns profile navigation actions into side effects: the none case stops the delegate, and the
 * profile case launches a profile for the effect's user name.
 */
package unnamed

import android.app.Activity

class ActivityEffectHandler2(
  private val activity: Activity,
  private val dialogNavigationDelegate: PlayerControls2
) : EffectHandler4<ProfileNavigationAction> {
  override fun handle(effect: ProfileNavigationAction) {
    when (effect) {
      is ProfileNavigationAction.ProfileNavigationNone -> dialogNavigationDelegate.stop()
      is ProfileNavigationAction.GoToProfile -> ProfileLauncher.launch(activity, effect.userName)
    }
  }
}
