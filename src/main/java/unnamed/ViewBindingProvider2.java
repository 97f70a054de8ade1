/*
 * Provides a ViewSlot for the given root view from ViewBindingFactory.create; checkNotNull fails
 * at once if the factory returns null.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewBindingProvider2 implements
        BaseFlowProvider<ViewSlot<View>> {
  public static ViewSlot<View> provideViewBinding(View rootView) {
    return Preconditions.checkNotNull(ViewBindingFactory.create(rootView));
  }
}
