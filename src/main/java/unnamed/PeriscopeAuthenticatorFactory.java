/*
 * Factory that passes eleven collaborators straight to
 * PeriscopeModule.providePeriscopeAuthenticator and rejects a null result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides a PeriscopeAuthenticator object.
 *
 */
public final class PeriscopeAuthenticatorFactory implements Provider3<PeriscopeAuthenticator> {
    public static PeriscopeAuthenticator provide(Context appContext, SessionCoordinator sessionCoordinator, RequestDispatcher requestDispatcher, Provider<PeriscopeManager> periscopeManagerProvider, ParticipantManager participantManager, UserManager2 userManager, SessionManager sessionManager, KeyValueStore2 keyValueStore, SharedPreferences sharedPreferences, PeriscopeAuthenticator.Options authenticatorOptions, UserMuteController userMuteController) {
        // The manager arrives as a Provider rather than an instance, so the module receives
        // something it can call when it needs a manager. checkNotNull turns a null from the module
        // into a NullPointerException here, at creation, rather than at first use.
        return Preconditions.checkNotNull(PeriscopeModule.providePeriscopeAuthenticator(appContext, sessionCoordinator, requestDispatcher, periscopeManagerProvider, participantManager, userManager, sessionManager, keyValueStore, sharedPreferences, authenticatorOptions, userMuteController));
    }
}
