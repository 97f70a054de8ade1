/*
 * Returns the object that GuideSettingsEducationModule.provideContext builds from the context and
 * toolbar host, and Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Provider3<Object> {
  public static Object create(Context context, ToolbarHost toolbarHost) {
    return Preconditions.checkNotNull(GuideSettingsEducationModule.provideContext(context, toolbarHost));
  }
}
