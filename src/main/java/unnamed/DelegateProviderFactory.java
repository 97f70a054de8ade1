package unnamed;

import dagger.internal.Preconditions;

public final class DelegateProviderFactory implements qag<ItemHost> {

  public static ItemHost provideDelegate(DataInjector $self) {
    // Delegates to ItemHostModule, and the result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides( ItemHostModule.provideItemHost($self));
  }
}
