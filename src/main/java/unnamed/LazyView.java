package unnamed;

import android.view.View;

/**
 * Offers the view two ways: getViewIfInflated directly, or get wrapped in u100.
 */
public interface LazyView<T extends View> {
    T getViewIfInflated();

    u100<T> get();
}
