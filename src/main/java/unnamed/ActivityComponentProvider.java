/*
 * Builds the activity-scoped component for a given Activity through ActivityComponentFactory and
 * throws if the factory returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityComponentProvider implements Provider3<ActivityScopedComponent> {

    public static ActivityScopedComponent create(Activity instance) {

        return Preconditions.checkNotNullFromProvides(ActivityComponentFactory.createComponent(instance));
    }
}
