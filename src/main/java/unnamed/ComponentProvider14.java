package unnamed;

public final class ComponentProvider14 implements Provider3<ComponentBinding<?,?>> {

  /**
   * The binding depends only on the scope argument from the caller.
   */
  public static ComponentBinding<?, ?> provide(ComponentScope.Argument argument) {
    return ProviderUtils3.checkNotNull(ComponentBindingModule.provideComponentBinding(argument));
  }
}
