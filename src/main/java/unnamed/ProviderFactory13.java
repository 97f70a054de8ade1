/*
 * Provides Component2 from ComponentModule.provideComponent, with Preconditions.checkNotNull
 * rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory13 implements Provider3<Component2> {
  public static Component2 provide(ComponentProvider componentProvider) {
    return Preconditions.checkNotNull(ComponentModule.provideComponent(componentProvider));
  }
}
