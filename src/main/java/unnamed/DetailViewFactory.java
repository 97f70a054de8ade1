/*
 * Static factory that builds a DetailView from an activity, theme resources, an inflater, an item
 * adapter and a theater controller, passing each argument through unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

public final class DetailViewFactory implements Provider3<DetailView> {
  public static DetailView create(
      Activity activity,
      ResourceProvider appTheme,
      LayoutInflater layoutInflater,
      ItemAdapter<DetailItem> itemAdapter,
      TheaterController theater) {
    return new DetailView(activity, appTheme, layoutInflater, itemAdapter, theater);
  }
}
