/*
 * Exposes EditProfileUsernameSettingActivity as a Class object typed as some Activity subclass.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.onboarding.core.username.EditProfileUsernameSettingActivity;

public final class EditUsernameActivityProvider {
  public static Class<? extends Activity> getActivityClass() {
    return EditProfileUsernameSettingActivity.class;
  }
}
