package unnamed;

import android.view.View;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/** Provides a {@link View} created from another view. */
public final class ViewProvider13 implements Factory<View> {

    /**
     * The given view is handed to ViewFactory.create, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static View provide(final View view) {
        return Preconditions.checkNotNullFromProvides(ViewFactory.create(view));
    }
}
