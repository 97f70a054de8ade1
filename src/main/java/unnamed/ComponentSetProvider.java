/*
 * Supplies the set of log sinks built from the app config and a lazy Android logger provider,
 * throwing if the builder returns null.
 */
package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;

public final class ComponentSetProvider implements ProvisionFactory<Set<LogSink>> {
    public static Set<LogSink> provideComponents(AppConfig2 appConfig, LazyProvider<AndroidLogger> androidLoggerProvider) {
        return Preconditions.checkNotNullFromProvides(ExtensionsProvider.provideStatusSet(appConfig, androidLoggerProvider));
    }
}
