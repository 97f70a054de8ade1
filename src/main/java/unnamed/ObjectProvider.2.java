/*
 * Dagger provider that returns ViewTreeModule.bind's result for a binder and host, throwing if
 * that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectProvider implements BindingFactory<Object> {

  public static Object provide(ViewTreeBinder binder, ItemHost host) {
    return Preconditions.checkNotNullFromProvides(ViewTreeModule.bind(binder, host));
  }
}
