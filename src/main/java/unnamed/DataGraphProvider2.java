package unnamed;

import dagger.internal.Preconditions;

public final class DataGraphProvider2 implements
        BaseFlowProvider<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provideGraph() {
    // Takes no inputs; the binder comes from WeaverViewDelegates.createBinder via
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(WeaverViewDelegates.createBinder());
  }
}
