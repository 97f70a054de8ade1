package unnamed;

import dagger.internal.Preconditions;

public final class ViewBinderProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * The module result is passed through Preconditions.checkNotNull before it is returned.
   */
  public static ViewBinder7<?, ?> provide() {
    return Preconditions.checkNotNull(FocalTweetModule.provideViewBinder());
  }
}
