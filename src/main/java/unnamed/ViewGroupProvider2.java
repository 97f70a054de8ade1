package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupProvider2 implements Provider3<ViewGroup> {
  /**
   * Looks up the container of the given view and passes it through the nonNull check.
   */
  public static ViewGroup provide(View view) {
    return ProviderUtils3.nonNull(FleetStickerViewProvider.getContainer(view));
  }
}
