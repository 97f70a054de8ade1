/*
 * Single-method callback that receives a View, so a lambda can implement it.
 */
package unnamed;

import android.view.View;

public interface ViewClickListener {
    public void onViewClick(View view);
}
