/*
 * Builds a facepile view binder from an activity and its resources through a delegate factory, and
 * throws if the factory returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class ActivityBinderProvider implements ProvisionFactory<ViewBinder<?, ?>> {
    public static ViewBinder<?, ?> provideActivityBinder(Activity activity, Resources resources) {
        return Preconditions.checkNotNullFromProvides(SpacesViewDelegateProviders.createFacepileViewDelegate(activity, resources));
    }
}
