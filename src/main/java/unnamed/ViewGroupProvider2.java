package unnamed;

import android.view.View;
import android.view.ViewGroup;
import dagger.internal.Preconditions;

/**
 * Gets the container ViewGroup for a view through FleetStickerViewProvider and throws through
 * Dagger's null check if no container is returned.
 */
public final class ViewGroupProvider2 implements Provider3<ViewGroup> {
  public static ViewGroup provide(View view) {
    return Preconditions.checkNotNull(FleetStickerViewProvider.getContainer(view));
  }
}
