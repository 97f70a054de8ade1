package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener with empty callbacks, so that subclasses override only the ones they need.
 */
public abstract class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {

    /**
     * All three callbacks do nothing, so a subclass ignores any tab event it does not override.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {}
}
