package unnamed;

import dagger.internal.Preconditions;

public final class TransformFactory implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Delegates to TransformModule and passes the result through Preconditions.checkNotNull.
   */
  public static ViewBinder7<?, ?> provide(TransformBinders.Wrapped wrappedBinder) {
    return Preconditions.checkNotNull(TransformModule.provideViewBinder(wrappedBinder));
  }
}
