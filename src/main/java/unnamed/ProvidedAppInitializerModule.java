/*
 * Supplies the app initializer that DwFactory creates, rejecting a null result through Dagger's
 * provides check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvidedAppInitializerModule implements Provider<AppInitializer> {
    public static AppInitializer provide() {
        return Preconditions.checkNotNullFromProvides(DwFactory.create());
    }
}
