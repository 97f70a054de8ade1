package unnamed;

import android.view.View;
import io.reactivex.Single;

/**
 * Offers the view two ways: getViewIfInflated directly, or get wrapped in Single.
 */
public interface LazyView<T extends View> {
    T getViewIfInflated();

    Single<T> get();
}
