/*
 * Static provider that builds a CompletableAction from the application lifecycle; a null result
 * throws NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionScopeProvider implements Provider3<CompletableAction> {
    public static CompletableAction provideSessionScope(ApplicationLifecycle applicationLifecycle) {
        return Preconditions.checkNotNull(SessionScopeFactory.create(applicationLifecycle));
    }
}
