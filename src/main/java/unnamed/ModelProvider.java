/*
 * Static factory that passes the factory to ListsBindings.create and throws NullPointerException
 * rather than return a null binder.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelProvider implements Provider3<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> create(ListsViewBinder.Factory factory) {
    return Preconditions.checkNotNull(ListsBindings.create(factory));
  }
}
