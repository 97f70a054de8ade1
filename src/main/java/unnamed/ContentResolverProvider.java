/*
 * Provides the application's ContentResolver and rejects a null result, as Dagger requires of
 * provides methods.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import dagger.internal.Preconditions;

public final class ContentResolverProvider implements Provider3<ContentResolver> {
   public static ContentResolver provideContentResolver(Application application) {
      ContentResolver contentResolver = AndroidServices.getContentResolver(application);
      return Preconditions.checkNotNullFromProvides(contentResolver);
   }
}
