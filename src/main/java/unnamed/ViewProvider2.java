/*
 * Provides the parent view that ViewLookup2 finds for the given root view; checkNotNull rejects a
 * null result.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewProvider2 implements Provider3<View> {

    public static View provide(final View rootView) {
        return Preconditions.<View>checkNotNull(ViewLookup2.findParentView(rootView));
    }
}
