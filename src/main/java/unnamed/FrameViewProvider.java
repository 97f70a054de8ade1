package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import dagger.internal.Preconditions;

public final class FrameViewProvider implements Provider3<View> {
    /**
     * Builds a new view per call; the result goes through Preconditions.checkNotNull.
     */
    public static View createLayoutView(Activity activity, FrameLayout frameLayout) {
        return Preconditions.checkNotNull(BuilderHelper68.create(activity, frameLayout));
    }
}
