package unnamed;

public final class DataGraphProvider2 implements
        BaseFlowProvider<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provideGraph() {
    // Takes no inputs; the binder comes from WeaverViewDelegates.createBinder via
    // ProviderUtils3.nonNull.
    return ProviderUtils3.nonNull(WeaverViewDelegates.createBinder());
  }
}
