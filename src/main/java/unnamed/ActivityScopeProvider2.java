/*
 * Dagger provider that gets optional composer arguments from an activity, and throws if the module
 * returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityScopeProvider2 implements Provider3<NullableOptional<ComposerActivityArgs>> {
   public static NullableOptional<ComposerActivityArgs> provide(Activity activity) {
      return Preconditions.checkNotNull(ComposerActivityModule.provideArgs(activity));
   }
}
