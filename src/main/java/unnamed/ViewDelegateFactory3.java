package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the view delegate binder with ViewDelegateBinders from the module factory and throws
 * through Dagger's check if the result is null.
 */
public final class ViewDelegateFactory3 implements Provider3<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provideDelegate(ViewDelegateModule.Factory factory) {
    return Preconditions.checkNotNull(ViewDelegateBinders.create(factory));
  }
}
