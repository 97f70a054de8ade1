/*
 * Single-method callback that binds using a Context, a Session and a ViewStateHelper.
 */
package unnamed;

import android.content.Context;

public interface ViewBinder5 {
    void bind(Context context,
            Session session,
            ViewStateHelper viewState);
}
