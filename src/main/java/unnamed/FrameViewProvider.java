package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameViewProvider implements Provider3<View> {
    /**
     * Builds a new view per call; the result goes through ProviderUtils3.checkNotNull.
     */
    public static View createLayoutView(Activity activity, FrameLayout frameLayout) {
        return ProviderUtils3.checkNotNull(BuilderHelper68.create(activity, frameLayout));
    }
}
