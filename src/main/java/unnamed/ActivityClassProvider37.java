package unnamed;

import android.app.Activity;

public final class ActivityClassProvider37 implements Provider3<Class<? extends Activity>> {
   public static Class<? extends Activity> getActivityClass() {
      // Resolves the activity class from the factory through the shared wrap helper.
      return ProviderUtils3.wrap(ActivityClassFactory.get());
   }
}
