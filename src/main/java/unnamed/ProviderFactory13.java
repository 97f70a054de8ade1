package unnamed;

/**
 * Static provider entry point; the class itself holds no state.
 */
public final class ProviderFactory13 implements Provider3<Component2> {
  public static Component2 provide(ComponentProvider componentProvider) {
    return ProviderChecks.nonNull(ComponentModule.provideComponent(componentProvider));
  }
}
