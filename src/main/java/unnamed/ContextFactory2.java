package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextFactory2 implements Provider3<SensitiveMediaState> {

  /**
   * Builds the state from the context and module spec, returned through Preconditions.checkNotNull.
   */
  public static SensitiveMediaState create(Context context,
                                           ModuleSpec moduleSpec) {
    SensitiveMediaState sensitiveMediaState = SensitiveMediaFactory.create(context, moduleSpec);
    return Preconditions.checkNotNull(sensitiveMediaState);
  }
}
