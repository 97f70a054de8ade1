/*
 * Returns the view that ContentViewModule provides for the given view, rejecting null with
 * Dagger's Preconditions.checkNotNull.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewFinder2 implements Provider3<View> {
    public static View findView(final View view) {
        return Preconditions.checkNotNull(ContentViewModule.provideView(view));
    }
}
