package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider33 implements Provider3<Class<? extends Activity>> {
   /**
    * Returns the login activity class from ActivityRouter, passed through
    * Preconditions.checkNotNull.
    */
   public static Class<? extends Activity> getActivityClass() {
      return Preconditions.checkNotNull(ActivityRouter.getLoginActivity());
   }
}
