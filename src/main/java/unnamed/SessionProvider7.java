/*
 * Provides the menu callbacks MenuCallbacksModule builds from the result sink, throwing if that
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider7 implements Provider3<ActivityMenuCallbacks> {
    public static ActivityMenuCallbacks provide(ResultSink sink) {
        return Preconditions.checkNotNullFromProvides(MenuCallbacksModule.provideCallbacks(sink));
    }
}
