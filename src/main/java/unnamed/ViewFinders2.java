/*
 * Static helpers for a tabbed pager screen. rootView inflates the tabbed_pager layout, pager and
 * tabLayout find its views by id, and createViewState builds a PagerViewState from the given
 * extras.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.twitter.ui.view.RtlViewPager;

public final class ViewFinders2 {
    public static View rootView(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the new root on its own, so
        // pass that returned view to pager and tabLayout.
        return inflater.inflate(Layouts.tabbed_pager, null, false);
    }

    public static RtlViewPager pager(View view) {
        return (RtlViewPager) view.findViewById(AndroidIds2.view_pager);
    }

    public static TabLayout tabLayout(View view) {
        return (TabLayout) view.findViewById(AndroidIds2.tab_layout);
    }

    public static PagerViewState createViewState(IntentArgs args) {
        return PagerViewState.fromExtras(args.extras);
    }
}
