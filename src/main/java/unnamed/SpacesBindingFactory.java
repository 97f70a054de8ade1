/*
 * Static provider returning the AuthSettingsHolder built by SpacesViewDelegateProviders; a null
 * result is rejected with an exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SpacesBindingFactory implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNull(SpacesViewDelegateProviders.createSpacesBinding());
    }
}
