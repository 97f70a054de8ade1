/*
 * Creates a DwView for the given view through DwFactory, and throws if the result is null.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewBindingFactory2 implements Provider3<DwView> {
    public static DwView create(View view) {
        return Preconditions.checkNotNull(DwFactory.create(view));
    }
}
