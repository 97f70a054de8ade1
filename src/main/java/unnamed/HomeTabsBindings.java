/*
 * Static bindings for a home tab screen: they wrap an item host, build the home TabSpec from
 * resources, wrap an activity as a ResourceProvider, inflate a tab container and look up a
 * TabLayout and RtlViewPager by id.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.twitter.ui.view.RtlViewPager;

public final class HomeTabsBindings {
    public static ComposeResult provideTabs(final ItemHost itemHost) {
        return SubtaskStateFactory.create(itemHost);
    }

    public static TabSpec createHomeTab(final Resources resources) {
        return new TabSpec(TabSpec.typeOf(1), resources.getString(StringRes.homeTabTitle), "home", "HOME", -1L);
    }

    public static ResourceProvider provideTabHost(final Activity activity) {
        return ResourceProvider.forActivity(activity);
    }

    public static TabLayout findTabLayout(final ViewGroup viewGroup) {
        return viewGroup.findViewById(IdRes.tabLayout);
    }

    public static ViewGroup inflateTabContainer(final LayoutInflater layoutInflater) {
        // Inflated with a null parent, so the root's layout params are not applied and the caller
        // must attach the returned view itself.
        return (ViewGroup) ObjectUtils.cast(layoutInflater.inflate(LayoutRes.tabContainer, (ViewGroup)null, false));
    }

    public static RtlViewPager findViewPager(final ViewGroup viewGroup) {
        return viewGroup.findViewById(IdRes.viewPager);
    }

}
