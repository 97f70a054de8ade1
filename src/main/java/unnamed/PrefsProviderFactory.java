/*
 * Gets Prefs from PrefsModule using the context, two storage factories and the experiment override
 * setting, then returns it through Preconditions.checkNotNullFromProvides, which throws on null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PrefsProviderFactory implements Factory<Prefs> {
   public static Prefs providePrefs(Context context, SchemaDatabaseHelper.Factory platformStorePreferenceFactory, RequeryAwareOpenHelperFactory.Factory wasyncStoreReactiveFactory, Enabled experimentOverrideSettings) {
      return Preconditions.checkNotNullFromProvides(PrefsModule.providePrefs(context, platformStorePreferenceFactory, wasyncStoreReactiveFactory, experimentOverrideSettings));
   }
}
