/*
 * Returns the view ComposeUiFacade.getView gives for the passed view, throwing if that is null.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewProvider11 implements Provider3<View> {

    public static View provideView(View o) {
        return Preconditions.checkNotNull(ComposeUiFacade.getView(o));
    }
}
