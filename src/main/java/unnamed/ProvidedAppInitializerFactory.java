/*
 * Supplies the app initializer that InitializerServiceFactory creates, rejecting a null result
 * through Dagger's provides check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvidedAppInitializerFactory implements Provider<AppInitializer> {
    public static AppInitializer provide() {
        return Preconditions.checkNotNullFromProvides(InitializerServiceFactory.create());
    }
}
