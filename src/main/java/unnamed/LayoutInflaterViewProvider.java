package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides a {@link View} created with a {@link LayoutInflater}.
 */
public final class LayoutInflaterViewProvider implements Factory<View> {
    public static View provide(final LayoutInflater inflater) {
        // The inflater is handed to LayoutViewFactory.create, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(LayoutViewFactory.create(inflater));
    }
}
