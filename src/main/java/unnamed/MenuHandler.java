/*
 * Callbacks that fill a Menu through a MenuInflater and receive clicked items.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuHandler {
    void onCreateMenu(final Menu menu, final MenuInflater menuInflater);
    
    boolean onMenuItemClicked(final MenuItem p0);
}
