/*
 * Anything that can return the single View it holds.
 */
package unnamed;

import android.view.View;

public interface HeldViewHolder {
    View getHeldView();
}
