package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides the sticker RecyclerView, passing the provider result through zss.d.
 */
public final class RecyclerViewFactory implements qag<RecyclerView> {

  public static RecyclerView create(
          View view, Scheduler scheduler, CompletableAction action) {
    return zss.d(FleetStickerViewProvider.getStickerRecyclerView(view, scheduler, action));
  }
}
