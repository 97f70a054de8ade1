package unnamed;

import android.app.Activity;

public final class ActivityClassProvider73 implements Provider3<Class<? extends Activity>> {
   /**
    * The registered activity class passes through requireProvided before being returned.
    */
   public static Class<? extends Activity> get() {
      Class<? extends Activity> activityClass = ActivityClassRegistry.getActivityClass();
      return ProviderUtils3.requireProvided(activityClass);
   }
}
