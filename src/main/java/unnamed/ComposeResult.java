package unnamed;

import android.view.View;

/**
 * Holds the view that a screen's content is bound to; the view hosts of the object graphs hand it on.
 */
public interface ComposeResult {

    View getView();

    static ComposeResult fromView(View view) {
        return () -> view;
    }

    static ComposeResult from(View view) {
        return fromView(view);
    }

    static ComposeResult of(View view) {
        return fromView(view);
    }

    static ComposeResult create(View view) {
        return fromView(view);
    }
}
