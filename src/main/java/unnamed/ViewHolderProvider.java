package unnamed;

import android.view.View;

public final class ViewHolderProvider implements Provider3<View> {
  /**
   * Provider that rejects a null view lookup result through checkNotNull.
   */
  public static View provide(View view) {
    return ProviderUtils3.checkNotNull(
    ViewLookup.findView(view));
  }
}
