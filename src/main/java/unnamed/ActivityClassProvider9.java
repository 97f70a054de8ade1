/*
 * Exposes two Activity classes, TabbedVitFollowersActivity and UsersActivity, through static
 * getters that return the Class objects without creating instances.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.TabbedVitFollowersActivity;
import com.twitter.app.users.UsersActivity;

public final class ActivityClassProvider9 {

   public static Class<? extends Activity> getVitFollowersActivityClass() {
      return TabbedVitFollowersActivity.class;
   }

   public static Class<? extends Activity> getUsersActivityClass() {
      return UsersActivity.class;
   }
}
