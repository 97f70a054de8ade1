package unnamed;

import dagger.internal.Preconditions;

public final class ObservableProviderFactory implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Returns the binder from ObservableBinders.create(), passed through
   * Preconditions.checkNotNull.
   */
  public static ViewBinder7<?, ?> provideObservable() {
    return Preconditions.checkNotNull(ObservableBinders.create());
  }
}
