/*
 * Supplies the auth settings holder from ModelProvider, and Dagger's check rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MainGraphProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provideMainGraph() {
        return Preconditions.checkNotNull(ModelProvider.provide());
    }
}
