/*
 * Builds the ViewService from a fragment, a disposable and a scribe association through
 * ViewModule, and fails checkNotNull on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Provider3<ViewService> {
    public static ViewService provideService(BaseFragment viewDelegateFragment, ImpressionLogger2 disposable, ScribeAssociation2 scribeAssociation) {
        return Preconditions.checkNotNull(ViewModule.provideService(viewDelegateFragment, disposable, scribeAssociation));
    }
}
