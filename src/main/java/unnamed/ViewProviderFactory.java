/*
 * Static provider that returns the content view found inside contentContainer; Dagger's
 * checkNotNull throws if none is found.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewProviderFactory implements Provider3<View> {

    public static View provide(View contentContainer) {
        View result = ViewFinders.findContentView(contentContainer);
        return (View) Preconditions.checkNotNull(result);
    }
}
