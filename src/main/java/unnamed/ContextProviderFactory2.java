/*
 * Static provider that builds the settings activity object through
 * CommunityMembershipSettingsModule, and Dagger's checkNotNull throws if the module returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextProviderFactory2 implements Provider3<Object> {

    public static Object provide(Context context, ToolbarHost toolbarHost) {
        Object result = CommunityMembershipSettingsModule.createSettingsActivity(context, toolbarHost);
        return (Object) Preconditions.checkNotNull(result);
    }
}
