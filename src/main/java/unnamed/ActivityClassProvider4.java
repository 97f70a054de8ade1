package unnamed;

import android.app.Activity;

public final class ActivityClassProvider4 implements Provider3<Class<? extends Activity>> {
   public static Class<? extends Activity> provideActivityClass() {
      return ProviderUtils3.requireProvided(LauncherIntentDataModule.provideActivityClass());
   }
}
