/*
 * Contract for a tab strip bound to a TabLayout and fed by a PagerSource. It covers tab selection
 * and count, layout mode and gravity, the offscreen page limit, and showing and resetting the
 * strip.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public interface TabController {

	public abstract void setOffscreenLimit(int i);

	public abstract void setTabLayout(TabLayout tabLayout);

	public abstract int getSelectedTab();

	public abstract void selectTab(int i);

	public abstract View getTabView();

	public abstract int getTabCount();

	public abstract void reset();

	public abstract void setTabMode(int i);

	public abstract void show();

	public abstract void setAdapter(PagerSource pagerSource);

	public abstract void setTabGravity(int i);
}
