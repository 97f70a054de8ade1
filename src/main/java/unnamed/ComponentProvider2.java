/*
 * Gets a drafts adapter from DraftsProviders for the given context and toolbar host, throws on a
 * null result, and exposes it only as Object.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ComponentProvider2 implements Provider3<Object> {

    public static Object create(final Context applicationContext, final ToolbarHost toolbarHost) {

        return Preconditions.checkNotNullFromProvides(DraftsProviders.provideDraftsAdapter(applicationContext, toolbarHost));
    }
}
