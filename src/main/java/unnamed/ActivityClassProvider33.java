package unnamed;

import android.app.Activity;

public final class ActivityClassProvider33 implements Provider3<Class<? extends Activity>> {
   /**
    * Returns the login activity class from ActivityRouter, passed through
    * ProviderUtils3.checkNotNull.
    */
   public static Class<? extends Activity> getActivityClass() {
      return ProviderUtils3.checkNotNull(ActivityRouter.getLoginActivity());
   }
}
