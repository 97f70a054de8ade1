/*
 * Dagger factory whose static method builds a content view with
 * CommunitiesMembersProviders.createContentView from the context and toolbar host, and fails
 * through checkNotNullFromProvides if that returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextProvider2 implements Factory<Object> {

    /**
     * Creates the communities content view and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Object provideContextService(Context context,
                                               ToolbarHost communityRecsns) {
        return Preconditions.checkNotNullFromProvides(CommunitiesMembersProviders.createContentView(context,
                communityRecsns));
    }
}
