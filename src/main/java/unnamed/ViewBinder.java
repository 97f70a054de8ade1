/*
 * Offers a static bind hook whose body leaves the holder and view untouched.
 */
package unnamed;

import android.view.View;

public final class ViewBinder<T> {

    public static void bindView(BindingHolder holder, View view, Object item, int position) {
        // Intentionally does nothing.
    }
}
