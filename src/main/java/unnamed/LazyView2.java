/*
 * Puts off inflating a ViewStub until the view is first needed and keeps the inflated view, so
 * each instance inflates its stub at most once. isVisible never inflates and reports false until
 * inflation has happened.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

public class LazyView2<T extends View> {
    private final ViewStub stub;
    private T view;

    public LazyView2(ViewStub stub) {
        this.stub = stub;
    }

    public T getView() {
        if (this.view == null) {
            // The cast to T is unchecked, so a root of the wrong class only fails where the caller
            // uses it as T.
            T inflatedView = (T) ObjectUtils.requireNonNull(this.stub.inflate());
            this.view = inflatedView;
        }

        return this.view;
    }

    public T showAndGet() {
        // The visibility is set first, which inflates if needed; getView then returns the cached
        // view.
        this.setVisibility2(View.VISIBLE);
        return this.getView();
    }

    public boolean isVisible() {
        return this.view != null && this.view.getVisibility() == View.VISIBLE;
    }

    /** {@link #setVisibility2}, under the name that some callers give it. */
    public void setVisibility(int visibility) {
        setVisibility2(visibility);
    }

    public void setVisibility2(int visibility) {
        // Hiding a view that was never inflated needs no inflation
        if (this.view != null || visibility != View.GONE) {
            T view = this.getView();
            view.setVisibility(visibility);
        }
    }
}
