package unnamed;

public final class DelegateProviderFactory implements qag<ItemHost> {

  public static ItemHost provideDelegate(DataInjector $self) {
    // Delegates to ItemHostModule, and the result passes through zss.d.
    return zss.d( ItemHostModule.provideItemHost($self));
  }
}
