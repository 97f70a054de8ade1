package unnamed;

import android.content.Context;

public final class ContextProvider2 implements qag<Object> {

    /**
     * Creates the communities content view and passes it through zss.d.
     */
    public static Object provideContextService(Context context,
                                               ToolbarHost communityRecsns) {
        return zss.d(CommunitiesMembersProviders.createContentView(context,
                communityRecsns));
    }
}
