package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import dagger.internal.Preconditions;

/**
 * Provides a {@link View} created with a {@link LayoutInflater}.
 */
public final class LayoutInflaterViewProvider implements qag<View> {
    public static View provide(final LayoutInflater inflater) {
        // The inflater is handed to LayoutViewFactory.create, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(LayoutViewFactory.create(inflater));
    }
}
