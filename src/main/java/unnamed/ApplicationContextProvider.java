/*
 * Supplies the Context that AndroidServices.getContext derives from the Application, passed
 * through Dagger's check that provides methods never return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ApplicationContextProvider implements Provider3<Context> {
   public static Context provideContext(Application application) {
      return Preconditions.checkNotNullFromProvides(AndroidServices.getContext(application));
   }
}
