/*
 * Interface over a toolbar-style decor. It covers the title, icons, custom view, visibility and
 * progress, menus and the overflow menu, navigation tabs and window callbacks, plus saving and
 * restoring view hierarchy state. Callers work against these methods and never see the concrete
 * widget.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public interface ToolbarWrapper {
    boolean canShowOverflowMenu();

    void collapseActionView();

    void dismissMenus();

    void dismissPopupMenus();

    int getDisplayOptions();

    Menu getMenu();

    int getNavigationMode();

    CharSequence getTitle();

    ViewGroup getViewGroup();

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasLogo();

    /**
     * Takes a MenuPresenter.Callback alongside the Menu to set up; setMenuCallbacks installs that
     * kind of callback together with a MenuBuilder.Callback.
     */
    void initMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback callback);

    boolean isOverflowMenuShowing();

    /**
     * Returns a ViewPropertyAnimatorCompat for the requested visibility and duration, handing the
     * caller the animator instead of changing visibility outright.
     */
    androidx.core.view.ViewPropertyAnimatorCompat animateToVisibility(int visibility, long duration);

    Context getContext();

    void restoreHierarchyState();

    void saveHierarchyState();

    void setCollapsible(boolean collapsible);

    void setCustomView(View view);

    /**
     * setIcon is overloaded for a resource id or a Drawable.
     */
    void setIcon(int resId);

    void setIcon(Drawable drawable);

    void setMenuCallbacks(androidx.appcompat.view.menu.MenuPresenter.Callback presenterCallback, androidx.appcompat.view.menu.MenuBuilder.Callback menuCallback);

    void setMenuPrepared(boolean prepared);

    void setNavigationCallbacks(androidx.appcompat.widget.ScrollingTabContainerView tabView);

    void setNavigationIcon(int resId);

    void setProgress(int progress);

    void setVisibility(int visibility);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    boolean showOverflowMenu();
}
