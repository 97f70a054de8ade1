package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextProviderModule implements Factory<Object> {
    /**
     * Returns the community settings dialog after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static Object provideDefault(Context context, ToolbarHost navComponent) {
        Object result = CommunitySettingsGraphs.getDialog(context, navComponent);
        return Preconditions.checkNotNullFromProvides(result);
    }
}
