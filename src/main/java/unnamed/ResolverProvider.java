/*
 * Builds a ContactsCursorSource by passing a content resolver, a context and a completable to
 * AppGraphAccessors.provideResolverGraph, and throws through Preconditions.checkNotNull if the
 * result is null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ResolverProvider implements Provider3<ContactsCursorSource>
{
    public static ContactsCursorSource create(ContentResolver resolver, Context context, CompletableAction completable)
    {
        return Preconditions.checkNotNull(AppGraphAccessors.provideResolverGraph(resolver, context, completable));
    }
}
