/*
 * Static provider that returns ProfileEditModule's bindings and throws NullPointerException if
 * they are null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileEditProvider implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(ProfileEditModule.createBindings());
    }
}
