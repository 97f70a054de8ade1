package unnamed;

import android.content.Context;

public final class ContextProviderModule implements qag<Object> {
    /**
     * Returns the community settings dialog after passing it through zss.d.
     */
    public static Object provideDefault(Context context, ToolbarHost navComponent) {
        Object result = CommunitySettingsGraphs.getDialog(context, navComponent);
        return zss.d(result);
    }
}
