/*
 * Static factory that returns DwFactory.create(); Dagger's checkNotNull throws
 * NullPointerException if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceGraphProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> create() {
        return Preconditions.checkNotNull(DwFactory.create());
    }
}
