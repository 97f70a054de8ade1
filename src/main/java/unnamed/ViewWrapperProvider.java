package unnamed;

import android.view.View;

public final class ViewWrapperProvider implements Provider3<View> {
    /**
     * Returns GuestServiceModule.provideRootView(view) through ProviderUtils3.checkNotNull.
     */
    public static View provideView(View view) {
        return ProviderUtils3.checkNotNull(GuestServiceModule.provideRootView(view));
    }
}
