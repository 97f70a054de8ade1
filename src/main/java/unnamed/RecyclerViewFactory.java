/*
 * Forwards the view, scheduler and action to FleetStickerViewProvider.getStickerRecyclerView and
 * returns its result.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the sticker RecyclerView, passing the provider result through Preconditions.checkNotNullFromProvides.
 */
public final class RecyclerViewFactory implements Factory<RecyclerView> {

  public static RecyclerView create(
          View view, Scheduler scheduler, CompletableAction action) {
    // If the provider returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(FleetStickerViewProvider.getStickerRecyclerView(view, scheduler, action));
  }
}
