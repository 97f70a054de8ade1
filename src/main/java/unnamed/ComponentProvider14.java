/*
 * Maps a ComponentScope argument to a view binder through ComponentBindingModule, throwing if it
 * yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider14 implements Provider3<ViewBinder7<?, ?>> {

  public static ViewBinder7<?, ?> provide(ComponentScope.Argument argument) {
    return Preconditions.checkNotNull(ComponentBindingModule.provideComponentBinding(argument));
  }
}
