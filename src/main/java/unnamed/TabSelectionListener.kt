/*
 * Logs an analytics event when a gallery tab is selected, depending on which tab it is.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab position indexes Tab.values(), so tab order must follow the enum's declaration
        // order.
        if (NftPagerAdapter.Tab.values()[tab.position] == NftPagerAdapter.Tab.RECENT) {
            Analytics.log(WalletEvent.RecentTabSelected)
        } else {
            Analytics.log(WalletEvent.OtherTabSelected)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
