/*
 * Builds the ContentStore from the given ContentResolver, rejecting a null result through Dagger's
 * null check.
 */
package unnamed;

import android.content.ContentResolver;
import dagger.internal.Preconditions;

public final class ContentStoreFactory implements Provider3<ContentStore> {
    public static ContentStore provide(ContentResolver contentResolver) {
        return Preconditions.checkNotNull(
                ResolverProviders.provideContentStore(contentResolver));
    }
}
