package unnamed;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextProvider implements Provider3<Context> {
   public static Context provideContext(Application application) {
      return ProviderUtils3.requireProvided(AndroidServices.getContext(application));
   }
}
