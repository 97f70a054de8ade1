package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class ResolverProvider implements Provider3<ContactsCursorSource>
{
    /**
     * Passes all three arguments unchanged to provideResolverGraph, then null-checks the result.
     */
    public static ContactsCursorSource create(ContentResolver resolver, Context context, CompletableAction completable)
    {
        return ProviderUtils3.checkNotNull(AppGraphAccessors.provideResolverGraph(resolver, context, completable));
    }
}
