package unnamed;

public final class ComponentFactory4 implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Supplies the promoted badge stub binder from TweetViewBindings.
   */
  public static ViewBinder7<?, ?> create() {
    return ProviderUtils3.of(TweetViewBindings.bindPromotedBadgeStub());
  }
}
