/*
 * Static pass-throughs to ResolverModule: one builds the store from a Provider of
 * VolumeLevelTracker, the other builds the content store from a ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import javax.inject.Provider;

public final class ResolverProviders {
    public static Emptyable provideStore(Provider<VolumeLevelTracker> backendServiceManagerProvider) {
        return ResolverModule.provideStore(backendServiceManagerProvider);
    }

    public static ContentStore provideContentStore(ContentResolver contentResolverProvider) {
        return ResolverModule.provideContentStore(contentResolverProvider);
    }
}
