/*
 * Supplies the AppService built by ServiceModule, failing fast through Preconditions.checkNotNull
 * if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppServiceProvider implements Provider3<AppService> {
    public static AppService provide() {
        // Service from ServiceModule, passed through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ServiceModule.provideService());
    }
}
