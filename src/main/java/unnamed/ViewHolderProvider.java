/*
 * Supplies the View returned by ViewLookup.findView for the given view, rejecting null through
 * checkNotNull.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewHolderProvider implements Provider3<View> {
  public static View provide(View view) {
    return Preconditions.checkNotNull(
    ViewLookup.findView(view));
  }
}
