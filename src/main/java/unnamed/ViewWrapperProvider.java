/*
 * Static factory that passes the view to GuestServiceModule.provideRootView and throws
 * NullPointerException on a null result.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewWrapperProvider implements Provider3<View> {
    /**
     * Returns GuestServiceModule.provideRootView(view) through Preconditions.checkNotNull.
     */
    public static View provideView(View view) {
        return Preconditions.checkNotNull(GuestServiceModule.provideRootView(view));
    }
}
