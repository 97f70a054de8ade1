package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener with empty callbacks, so that subclasses override only the ones they need.
 */
public abstract class TabSelectionAdapter implements TabLayout.d {

    /**
     * All three callbacks do nothing, so a subclass ignores any tab event it does not override.
     */
    @Override
    public void Z1(TabLayout.Tab tab) {}

    @Override
    public void R2(TabLayout.Tab tab) {}

    @Override
    public void a1(TabLayout.Tab tab) {}
}
