package unnamed;

public final class ComponentProvider14 implements Provider3<ViewBinder7<?, ?>> {

  /**
   * The binding depends only on the scope argument from the caller.
   */
  public static ViewBinder7<?, ?> provide(ComponentScope.Argument argument) {
    return ProviderUtils3.checkNotNull(ComponentBindingModule.provideComponentBinding(argument));
  }
}
