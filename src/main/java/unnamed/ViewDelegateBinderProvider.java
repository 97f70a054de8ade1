package unnamed;

public final class ViewDelegateBinderProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Passes DelegateBinders.create(bindingArgs) through ProviderUtils3.checkProvided before
   * returning it.
   */
  public static ViewBinder7<?, ?> provide(DelegateBinding.Args bindingArgs) {
    return ProviderUtils3.checkProvided(DelegateBinders.create(bindingArgs));
  }
}
