/*
 * Supplies AudioSessionBinders' view binder; Dagger's checkNotNullFromProvides throws if it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AudioSessionProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide() {
        return Preconditions.checkNotNullFromProvides(AudioSessionBinders.createViewBinder());
    }
}
