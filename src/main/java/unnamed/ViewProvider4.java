/*
 * Supplies a TimelineItem6 ViewFactory built by ViewModule.createViewFactory from a Context and
 * LayoutInflater, rejecting null through Dagger's checkNotNull.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import dagger.internal.Preconditions;

public final class ViewProvider4 implements Provider3<ViewFactory<TimelineItem6>> {
  public static ViewFactory<TimelineItem6> provide(Context context, LayoutInflater layoutInflater) {
    return Preconditions.checkNotNull(
    ViewModule.createViewFactory(context, layoutInflater));
  }
}
