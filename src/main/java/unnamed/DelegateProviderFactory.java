package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DelegateProviderFactory implements Factory<ItemHost> {

  public static ItemHost provideDelegate(DataInjector $self) {
    // Delegates to ItemHostModule, and the result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides( ItemHostModule.provideItemHost($self));
  }
}
