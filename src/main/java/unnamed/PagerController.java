/*
 * Drives a tabbed pager screen. The constructor links the RtlViewPager, TabLayout, TabPagerAdapter
 * and offscreen limit manager and initializes the PageController, and onShow and onHide then
 * update the adapter's pages. Pages come from PageSource only when the adapter is shown while
 * holding no items. hasBackStack, isLoading, hasContent and setRetained delegate to the adapter;
 * isEnabled and isActive defer to static default helpers.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.twitter.ui.view.RtlViewPager;
import com.twitter.ui.viewpager.ViewPagerOffscreenPageLimitManager;

public class PagerController implements PagerLifecycle, ActiveStateAware {

    private final Resources resources;
    private final RtlViewPager viewPager;
    private final TabLayout tabLayout;
    private final TabPagerAdapter adapter;
    private final PageSource pageSource;
    private final ViewPagerOffscreenPageLimitManager offscreenLimitManager;
    private final PageController pageController;

    public PagerController(Resources resources, RtlViewPager viewPager, TabLayout tabLayout, TabPagerAdapter adapter,
                           PageSource pageSource, ViewPagerOffscreenPageLimitManager offscreenLimitManager,
                           PageController pageController) {
        this.resources = resources;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.adapter = adapter;
        this.pageSource = pageSource;
        this.offscreenLimitManager = offscreenLimitManager;
        this.pageController = pageController;
        // setUpPager runs inside the constructor, so every collaborator must be usable before the
        // controller is built.
        setUpPager();
    }

    private void setUpPager() {
        // The adapter is set before setupWithViewPager, because the TabLayout builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(resources.getDimensionPixelSize(PagerDimens.PAGE_MARGIN));
        viewPager.setPageMarginDrawable(IconResourceIds.ICON_FORWARD);
        tabLayout.setupWithViewPager(viewPager);
        // 0 is TabLayout.MODE_SCROLLABLE, which lets tabs scroll when they do not fit.
        tabLayout.setTabMode(0);
        tabLayout.addOnTabSelectedListener(new TabSelectionAdapterListener(adapter));
        // Attached only after the tabs and pager are linked, since it receives both of them.
        offscreenLimitManager.attach(tabLayout, viewPager);
        pageController.initialize();
    }

    public void onShow() {
        // Pages load only while the adapter is empty, so showing the screen again keeps the
        // existing set.
        if (this.adapter.getItems().isEmpty()) {
            this.adapter.setItems(this.pageSource.getPages());
        }
        this.adapter.suspendPages();
    }

    @Override
    public boolean hasBackStack() {
        return this.adapter.hasBackStack();
    }

    @Override
    public boolean isEnabled() {
        return PagerLifecycleDefaults.isEnabled(this);
    }

    @Override
    public boolean isActive() {
        return ActiveStateDefaults.isActive(this);
    }

    public void onHide() {
        this.adapter.resumePages();
    }

    @Override
    public void showUri(Uri uri) {
        // A null uri leaves the current page as it is; otherwise the adapter maps the uri to a
        // pager position.
        if (uri != null) {
            this.viewPager.setCurrentItem(this.adapter.getPositionForUri(uri));
        }
    }

    public void reload() {
        this.pageController.reload();
    }

    @Override
    public boolean isLoading() {
        return this.adapter.isLastPage();
    }

    @Override
    public boolean hasContent() {
        return this.adapter.isFirstPage();
    }

    @Override
    public boolean setRetained(boolean z) {
        return this.adapter.setRetained(z);
    }

    /**
     * Only reselecting the current tab reaches the adapter; the selection and unselection
     * callbacks do nothing.
     */
    private static class TabSelectionAdapterListener implements TabLayout.OnTabSelectedListener {
        private final TabPagerAdapter adapter;

        TabSelectionAdapterListener(TabPagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
        public void onTabReselected(TabLayout.Tab tab) {
            this.adapter.notifyTabSelected();
        }

        @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
        public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    }

}
