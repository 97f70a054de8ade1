package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The main screen's bottom bar: its tabs, one a page of the pager, and the drawer that opens over
 * the screen.
 */
public class BottomBarController {

    private final TabLayout tabs;
    private final ViewPager pager;
    private final DrawerLayout drawerLayout;

    public BottomBarController(TabLayout tabs, ViewPager pager, DrawerLayout drawerLayout) {
        this.tabs = tabs;
        this.pager = pager;
        this.drawerLayout = drawerLayout;
    }

    /** The item of that id: the drawer or a page's tab; null where the bar holds none. */
    public BottomBarItem findItem(int id) {
        View drawer = drawerLayout.findViewById(id);
        if (drawer != null && drawer.getParent() == drawerLayout) {
            return new BottomBarItem(() -> drawerLayout.isDrawerOpen(drawer));
        }
        TabFragmentPagerAdapter adapter = (TabFragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.pages.size(); i++) {
            if (adapter.pages.get(i).id == id) {
                final int position = i;
                return new BottomBarItem(() -> pager.getCurrentItem() == position);
            }
        }
        return null;
    }

    /** Makes the tabs again from the pager's pages. */
    public void refresh() {
        tabs.setupWithViewPager(pager);
    }

    /** Closes what is open over the screen. */
    public void dismiss() {
        drawerLayout.closeDrawers();
    }
}
