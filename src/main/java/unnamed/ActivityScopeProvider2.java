package unnamed;

import android.app.Activity;

public final class ActivityScopeProvider2 implements Provider3<NullableOptional<ComposerActivityArgs>> {
   public static NullableOptional<ComposerActivityArgs> provide(Activity activity) {
      // The module's args go through requireNonNull before they are returned.
      return ProviderUtils3.requireNonNull(ComposerActivityModule.provideArgs(activity));
   }
}
