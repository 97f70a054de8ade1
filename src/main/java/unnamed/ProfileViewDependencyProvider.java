/*
 * Supplies the ProfileViewDependency that ViewModule builds from a profile fragment; checkNotNull
 * throws NullPointerException if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileViewDependencyProvider implements Provider3<ProfileViewDependency> {
    public static ProfileViewDependency provideProfileViewDependency(BaseProfileFragment baseProfileFragment) {
        return Preconditions.checkNotNull(ViewModule.profileViewDependency(baseProfileFragment));
    }

    @Override
    public ProfileViewDependency get() {
        throw null;
    }
}
