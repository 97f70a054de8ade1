package unnamed;

import android.view.View;

public final class ViewBindingProvider2 implements
        BaseFlowProvider<ViewSlot<View>> {
  public static ViewSlot<View> provideViewBinding(View rootView) {
    // The binding is built from the given root view via ViewBindingFactory.create.
    return ProviderUtils3.nonNull(ViewBindingFactory.create(rootView));
  }
}
