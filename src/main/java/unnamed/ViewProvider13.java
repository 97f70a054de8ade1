package unnamed;

import android.view.View;

/** Provides a {@link View} created from another view. */
public final class ViewProvider13 implements qag<View> {

    /**
     * The given view is handed to ViewFactory.create, and the result goes through zss.d.
     */
    public static View provide(final View view) {
        return zss.d(ViewFactory.create(view));
    }
}
