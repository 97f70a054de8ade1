package unnamed;

import android.content.Context;

public final class ContextFactory2 implements Provider3<SensitiveMediaState> {

  /**
   * Builds the state from the context and module spec, returned through ProviderUtils3.wrap.
   */
  public static SensitiveMediaState create(Context context,
                                           ModuleSpec moduleSpec) {
    SensitiveMediaState sensitiveMediaState = SensitiveMediaFactory.create(context, moduleSpec);
    return ProviderUtils3.wrap(sensitiveMediaState);
  }
}
