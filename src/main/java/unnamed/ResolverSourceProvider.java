/*
 * Obtains a ResolverSource from AppGraphAccessors.provideStore using the given context, content
 * resolver and content store, throwing through checkNotNull on a null result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ResolverSourceProvider implements Provider3<ResolverSource> {
    public static ResolverSource provide(Context context, ContentResolver contentResolver, ContentStore contentStore) {
        return Preconditions.checkNotNull(AppGraphAccessors.provideStore(context, contentResolver, contentStore));
    }
}
