/*
 * Declares what a toolbar host offers: title and subtitle, navigation and menu icons, menu
 * inflation, lookup and listener, collapse state, visibility, and redraw or relayout requests.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ToolbarHost {
  void setMenuIcon(int icon);
  ToolbarController getToolbar();
  void collapse();
  void setSubtitle(CharSequence subtitle);
  boolean isExpanded();
  boolean hasMenu();
  void setMenuListener(ActivityMenuCallbacks activityMenuCallbacks);
  MenuItem findItem(int i);
  CharSequence getTitle();
  void invalidate();
  void requestLayout();
  void setTitle(CharSequence title);
  void setVisibility(int v);
  CharSequence getSubtitle();
  boolean isCollapsible();
  void inflateMenu(int menuResourceId, Menu menu);
  void setNavigationIcon(int navigationIconRes);
}
