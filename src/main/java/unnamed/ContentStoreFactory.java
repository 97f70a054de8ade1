package unnamed;

import android.content.ContentResolver;

public final class ContentStoreFactory implements Provider3<ContentStore> {
    /**
     * The provider's result passes through checkNotNull before it reaches callers.
     */
    public static ContentStore provide(ContentResolver contentResolver) {
        return ProviderUtils3.checkNotNull(
                ResolverProviders.provideContentStore(contentResolver));
    }
}
