/*
 * Contract for a toolbar menu controller: it prepares a Menu for a given phase, holds a listener,
 * an adapter, a state and a title, reports enabled, visible, ready and collapsed status, and has a
 * reset hook.
 */
package unnamed;

import android.view.Menu;

public interface MenuController {

    void onPrepareMenu(ToolbarHost toolbarHost, Menu menu, int phase);

    void setListener(MenuEventListener listener);

    void setAdapter(Stoppable adapter);

    void setState(MenuState state);

    MenuState getState();

    void setTitle(CharSequence title);

    boolean isEnabled();

    boolean isVisible();

    boolean isReady();

    boolean isCollapsed();

    void reset();
}
