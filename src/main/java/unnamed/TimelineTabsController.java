/*
 * Drives the home timeline pager and its tabs. The constructor sets up the pager and tab layout
 * and fetches pinned lists once, after the first TTFT completion. suspendPages subscribes to the
 * list store and feeds each emission to onListsLoaded, which merges new pages into the adapter,
 * updates the tabs and picks the current page. resumePages clears those subscriptions. Page
 * changes update the selected page in the store and the options menu item.
 */
package unnamed;

import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.twitter.app.home.di.view.HomeTimelineViewGraph;
import com.twitter.ui.view.RtlViewPager;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public class TimelineTabsController implements TimelineTabs {
    private final ResourceProvider contextProvider;
    private final RtlViewPager pager;
    private final TabLayout tabLayout;
    private final TabPagerAdapter pagerAdapter;
    private final ListsStore listsStore;
    private final TabPageDiffer listFilter;
    private final HomeTimelineSwitchManager timelineConfig;
    private Menu menu;
    /**
     * Created lazily on the first suspendPages and reused on later calls.
     */
    private io.reactivex.Observable<SafePair<List<PageInfo>, Uri>> listsObservable;
    /**
     * Holds the TTFT wait and the list subscriptions; resumePages clears all of them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    public TimelineTabsController(ResourceProvider contextProvider, RtlViewPager rtlViewPager, TabLayout tabLayout, TabPagerAdapter pagerAdapter,
                                  ListsStore listsStore, TabPageDiffer listFilter, TtftCompletionTracker ttftTracker,
                                  RoomNavigationHandler et, HomeTimelineSwitchManager timelineConfig) {
        this.contextProvider = contextProvider;
        this.pager = rtlViewPager;
        this.tabLayout = tabLayout;
        this.pagerAdapter = pagerAdapter;
        this.listsStore = listsStore;
        this.listFilter = listFilter;
        this.timelineConfig = timelineConfig;

        et.observeRoomNavigation();

        // firstElement limits the pinned list fetch to the first TTFT completion.
        disposables.add(ttftTracker
                .awaitTtftComplete(UserIdentifier.getCurrent())
                .firstElement()
                .L(this::fetchLists));

        setupPager();
    }

    private void setupPager() {
        pager.setAdapter(pagerAdapter);
        pager.setPageMargin(contextProvider.getResources().getDimensionPixelSize(Dimens.pagerPageMargin));
        pager.setPageMarginDrawable(Drawables.pagerPageMarginDrawable);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The store is updated only when the adapter reports a selected page.
                if (pagerAdapter.getSelectedPage() != null) {
                    listsStore.setSelectedPage(pagerAdapter.getSelectedPage());
                }
                updateMenuItemVisibility();
            }
        });

        // Called after the adapter is set so tabs are created from its pages.
        tabLayout.setupWithViewPager(pager);
    }

    private void fetchLists(NoValue noValue) throws Exception {
        listsStore
                .fetchPinnedLists()
                .a0(Schedulers2.mainThread())
                .c(new LoggingSubscriber<NullableOptional<List<PageInfo>>>() {
                    @Override
                    public void onResult(NullableOptional<List<PageInfo>> result) {
                        // The result is not used.
                    }
                });
    }

    private void equalizeTabWidths() {
        // The tab strip is taken to be the tab layout's first child, with one child view per tab.
        ViewGroup tabStrip = (ViewGroup) ObjectUtils.cast(tabLayout.getChildAt(0));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabV = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ObjectUtils.cast(tabV.getLayoutParams());
            // Weight 1 on every tab makes them share the strip width equally.
            params.weight = 1;
            tabV.setLayoutParams(params);
        }
    }

    private boolean isTabStripScrollable() {
        ViewGroup tabStrip = (ViewGroup) ObjectUtils.cast(tabLayout.getChildAt(0));

        // Measured widths are 0 before layout, which makes this return false. Example: width 1080
        // with tabs of 400, 500 and 300 gives 1200 > 1080, so the strip scrolls and widths are not
        // equalized.
        int parentSize = tabLayout.getMeasuredWidth();
        int childSize = 0;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            childSize += tabStrip.getChildAt(i).getMeasuredWidth();
        }

        return childSize > parentSize;
    }

    private void updateTabVisibility() {
        // If there is only one tab, we don't need to show tabs.
        if (pagerAdapter.getPages().size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            // Tabs are equalized only when they all fit without scrolling.
            if (!isTabStripScrollable()) {
                equalizeTabWidths();
            }
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateMenuItemVisibility() {
        // Does nothing until setMenu has supplied a menu.
        if (menu != null) {
            MenuItem menuItem = menu.findItem(MenuIds.homeTimelineOptions);
            PageInfo pageInfo = pagerAdapter.getPageAt(pager.getCurrentItem());

            if (menuItem != null && pageInfo != null) {
                HomeTimelineArgs bundle = ObjectUtils.safeCast(pageInfo.getArgs(), HomeTimelineArgs.class, null);

                // Visible only when pinned lists are enabled and the current page's args are
                // HomeTimelineArgs.
                menuItem.setVisible(PinnedListsFeature.INSTANCE.isEnabled() && bundle != null);
            }
        }
    }

    @Override
    public void suspendPages() {
        if (listsObservable == null) {
            listsObservable = listsStore.observeLists();
        }

        // The store refresh happens only when this feature switch is on.
        if (FeatureSwitches.getCurrent().isEnabled("home_timeline_lists_refresh_pinned_lists_on_warm_start_enabled")) {
            listsStore.refresh(false);
        }

        // Each call adds another subscription to disposables; emissions are handled on the main
        // thread.
        disposables.add(listsObservable
                .observeOn(Schedulers2.mainThread())
                .subscribeWith(new ForwardingObserver<SafePair<List<PageInfo>, Uri>>() {
                    @Override
                    public void onNext(SafePair<List<PageInfo>, Uri> listsState) {
                        TimelineTabsController.this.onListsLoaded(listsState.getFirst(), listsState.getSecond());
                    }
                }));

        pagerAdapter.suspendPages();
    }

    @Override
    public boolean isEmptyAndIdle() {
        return pagerAdapter.isEmptyAndIdle();
    }

    @Override
    public void refreshTimeline() {
        // Acts only while the current page is a HomeTimelineFragment.
        if (pagerAdapter.getCurrentFragment() instanceof HomeTimelineFragment) {
            // Rebuilds the home page for the current timeline type before the tabs are updated.
            pagerAdapter.replacePage(pagerAdapter.getHomePage(), ListsStore.createHomePage(
                    contextProvider, timelineConfig.getCurrent().timelineType));
            updateTabVisibility();
            ((HomeTimelineViewGraph) ((BaseFragment) pagerAdapter.getCurrentFragment()).getViewGraph()).getTimelineCursor().refresh();
        }
    }

    @Override
    public boolean defaultState() {
        return ListContentDefaults.defaultState(this);
    }

    @Override
    public boolean hasMultiplePages() {
        return pagerAdapter.getCount() > 1;
    }

    @Override
    public void resumePages() {
        // clear disposes every held subscription but keeps the container usable for later
        // suspendPages calls.
        disposables.clear();
        pagerAdapter.resumePages();
    }

    @Override
    public void selectUri(Uri uri) {
        if (UriChecks.isSupported(uri)) {
            // Unsupported uris leave the current page unchanged; supported ones scroll smoothly to
            // the adapter's index.
            pager.setCurrentItem(pagerAdapter.indexOf(uri), true);
        }
    }

    @Override
    public boolean isLastPage() {
        return pagerAdapter.isLastPage();
    }

    @Override
    public boolean isFirstPage() {
        return pagerAdapter.isFirstPage();
    }

    @Override
    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void onListsLoaded(List<PageInfo> pushedLists, Uri initialLocationUri) {
        // Pushed lists are deduplicated against the adapter's current pages; if none remain,
        // nothing changes, not even the selection.
        List<PageInfo> filteredLists = listFilter.dedupePages(pushedLists, pagerAdapter.getPages());

        if (!filteredLists.isEmpty()) {
            List<PageInfo> newLists = CollectionUtils.newList();
            newLists.addAll(filteredLists);

            pagerAdapter.updateItems(newLists);

            updateTabVisibility();

            // Without an initial uri the current item is left as is.
            if (initialLocationUri != null) {
                boolean selectedList = false;
                // The match index is taken within the filtered lists and used directly as the
                // pager position. Example: filtered [A, B, C] with a uri equal to B's selects item
                // 1, and no match selects item 0.
                for (int i = 0; i < filteredLists.size(); i++) {
                    if (filteredLists.get(i).uri.equals(initialLocationUri)) {
                        pager.setCurrentItem(i);
                        selectedList = true;
                        break;
                    }
                }
                if (!selectedList) {
                    pager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public boolean onBackPressedHandled(boolean handled) {
        // Back handling is delegated entirely to the adapter.
        return pagerAdapter.onBackPressedHandled(handled);
    }
}
