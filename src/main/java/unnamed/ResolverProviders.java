package unnamed;

import android.content.ContentResolver;

/**
 * Static pass-throughs to ResolverModule; this class holds no state.
 */
public final class ResolverProviders {
    public static Emptyable provideStore(Provider6<VolumeLevelTracker> backendServiceManagerProvider) {
        return ResolverModule.provideStore(backendServiceManagerProvider);
    }

    public static ContentStore provideContentStore(ContentResolver contentResolverProvider) {
        return ResolverModule.provideContentStore(contentResolverProvider);
    }
}
