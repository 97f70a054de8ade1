/*
 * Supplies the parent view found from a root view, throwing if the lookup gives null.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ParentViewFactory implements ProvisionFactory<View> {
    public static View provideView(View rootView) {
        return Preconditions.checkNotNullFromProvides(ViewAccessors.findParentView(rootView));
    }
}
