/*
 * Supplies the content view found under a parent view, rejecting null through Dagger's
 * Preconditions.checkNotNull.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewProvider9 implements Provider3<View> {
  public static View provide(View parent) {
    return Preconditions.checkNotNull(ViewAccessors.findContentView(parent));
  }
}
