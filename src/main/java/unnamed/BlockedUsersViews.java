/*
 * Static helpers for the blocked-users screen: inflate its content layout, find the pager and tab
 * layout by id, and read the autoblocked flag from the view args.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.twitter.navigation.users.BlockedUsersContentViewArgs;
import com.twitter.ui.view.RtlViewPager;

public final class BlockedUsersViews {
    public static View inflateContent(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the returned view.
        return inflater.inflate(BlockedUsersLayouts.content, /* root */ null, /* attachToRoot */ false);
    }

    public static Boolean getAutoblockedFlag(BlockedUsersContentViewArgs viewArgs) {
        return viewArgs.getToAutoblocked();
    }

    public static RtlViewPager findPager(View view) {
        return (RtlViewPager) view.findViewById(AndroidIds.viewPager);
    }

    public static TabLayout findTabLayout(View view) {
        return (TabLayout) view.findViewById(AndroidIds.tabLayout);
    }
}
