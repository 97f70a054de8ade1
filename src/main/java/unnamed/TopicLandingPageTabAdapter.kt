package unnamed

import com.google.android.material.tabs.TabLayout

class TopicLandingPageTabAdapter(adapter: TabPagerAdapter, private val topicsPctTracker: TraceSessionManager) : TabPagerSelectionListener(adapter) {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The trace starts before the superclass handles the selection, and its name varies with
        // tab.text.
        topicsPctTracker.startTrace("topic-landing-page-tab-load-${tab.text}")
        super.onTabSelected(tab)
    }
}
