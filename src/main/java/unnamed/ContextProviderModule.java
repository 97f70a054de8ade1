package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextProviderModule implements qag<Object> {
    /**
     * Returns the community settings dialog after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static Object provideDefault(Context context, ToolbarHost navComponent) {
        Object result = CommunitySettingsGraphs.getDialog(context, navComponent);
        return Preconditions.checkNotNullFromProvides(result);
    }
}
