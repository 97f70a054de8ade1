/*
 * Supplies the view binder built from delegate binding arguments as an injectable value.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewDelegateBinderProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Passes DelegateBinders.create(bindingArgs) through Preconditions.checkNotNullFromProvides before
   * returning it.
   */
  public static ViewBinder7<?, ?> provide(DelegateBinding.Args bindingArgs) {
    return Preconditions.checkNotNullFromProvides(DelegateBinders.create(bindingArgs));
  }
}
