/*
 * Obtains a FleetsDatabase for the given context and owner by passing all four arguments straight
 * to the module's provider method, and throws if that method returns null.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class FleetsDatabaseFactory implements InstanceFactory<FleetsDatabase> {

  public static FleetsDatabase provide(
      Context context,
      UserIdentifier owner,
      RequeryAwareOpenHelper.OpenHelperFactory query,
      Factory factory) {
    return Preconditions.checkNotNullFromProvides(
        FleetsDatabaseModule.provideFleetsDatabase(context, owner, query, factory));
  }
}
