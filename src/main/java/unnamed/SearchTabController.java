/*
 * Drives the tabbed search results screen. It builds a pager adapter from the page info factory
 * and keeps the selected page, rebuilding the tabs when a page update arrives or a search update
 * broadcast is received. Tab reselection is forwarded to the tabs view, and page selection is
 * reported to the search tracker with the page type and query. The receiver only acts between
 * register and unregister, and onDestroy releases the tracker.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.twitter.aeromod.search.implementation.results.SearchPageInfoFactory;

import java.util.List;

public class SearchTabController
{
    private final HostActivity host;
    private final SearchTabsView tabsView;
    private final SearchPageInfoFactory pageInfoFactory;
    private final BroadcastRegistry broadcastRegistry;
    private final BroadcastReceiver broadcastReceiver;
    private final SearchScribeReporter searchTracker;
    private final SearchActivityArgs searchState;
    private final TabLayout.OnTabSelectedListener pageChangeListener;
    /**
     * Makes setupTabs add the tab and page change listeners only on the first build, not on every
     * rebuild.
     */
    private boolean listenersAdded;
    
    public SearchTabController(final HostActivity host, final SearchTabsView tabsView, final SearchPageInfoFactory pageInfoFactory, final SearchScribeReporter searchTracker, final SearchActivityArgs searchState, final BroadcastRegistry broadcastRegistry, final DataViewFactory dataViewFactory, final PageUpdateSource pageUpdateSource) {
        // Only reselection is handled here; a new selection is reported by the page change
        // listener that setupTabs adds.
        this.pageChangeListener = new TabSelectionAdapter() {
            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                SearchTabController.this.tabsView.onTabSelected();
            }
        };
        this.host = host;
        this.tabsView = tabsView;
        this.pageInfoFactory = pageInfoFactory;
        this.searchState = searchState;
        this.searchTracker = searchTracker;
        this.broadcastRegistry = broadcastRegistry;
        // The subscription starts before the first setupTabs call. Each update is applied to the
        // factory and then consumed.
        RxExtensionsKt.subscribeWithCompletion(pageUpdateSource.updates(), update -> this.onPageUpdated(pageUpdateSource, update));
        searchTracker.init(searchState);
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                SearchTabController.this.onBroadcast(intent, dataViewFactory);
            }
        };
        // The first build opens on the factory's initial page; later rebuilds keep the page
        // currently shown.
        this.setupTabs(host, pageInfoFactory, pageInfoFactory.getInitialPage());
    }
    
    private void onPageUpdated(final PageUpdateSource pageUpdateSource, final PageUpdate update) {
        this.pageInfoFactory.update(update);
        // The tabs are rebuilt after the update is applied, so the new adapter sees the updated
        // page list.
        pageUpdateSource.consume(update);
        this.setupTabs(this.host, this.pageInfoFactory, this.tabsView.getCurrentPage());
    }
    
    private void setupTabs(final HostActivity hostActivity, final SearchPageInfoFactory searchPageInfoFactory, final int n) {
        final List<PageInfo> pages = searchPageInfoFactory.getPageInfos();
        final boolean firstBuild = !this.listenersAdded;
        if (firstBuild) {
            this.listenersAdded = true;
            this.tabsView.addTabListener(this.pageChangeListener);
        }
        // A new adapter is set on every call, so the pages always reflect the factory's current
        // list.
        this.tabsView.setAdapter(new SearchPagerAdapter(hostActivity, pages, this.tabsView.getPagerHost()));
        this.tabsView.setCurrentPage(n);
        // Rebuilds stop here because the page change listener was added on the first build. Adding
        // it again would report every selection twice.
        if (!firstBuild) {
            return;
        }
        this.tabsView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int n) {
            }
            
            @Override
            public void onPageScrolled(final int n, final float n2, final int n3) {
            }
            
            @Override
            public void onPageSelected(final int n) {
                // Maps the position to a page type through the factory captured at the first
                // build.
                final int type = searchPageInfoFactory.getTypeForPosition(n);
                SearchTabController.this.searchTracker.onPageSelected(type, SearchTabController.this.searchState.getScribeQuery());
            }
        });
    }
    
    private boolean shouldRefresh(final SearchActivityArgs searchActivityArgs) {
        // True only for the same search with a non-empty query. refreshPage then jumps to the page
        // for the selected type and returns true; otherwise it returns false and changes nothing.
        return this.searchState.isSameSearch(searchActivityArgs) && !TextChecks.isEmpty(searchActivityArgs.getQuery());
    }
    
    public View getView() {
        return this.tabsView.getView();
    }
    
    public boolean refreshPage(final SearchActivityArgs searchActivityArgs) {
        if (this.shouldRefresh(searchActivityArgs)) {
            this.tabsView.setCurrentPage(this.pageInfoFactory.getPageIndex(searchActivityArgs.getSelectedType()));
            return true;
        }
        return false;
    }
    
    void onBroadcast(final Intent intent, final DataViewFactory dataViewFactory) {
        final SearchUpdate update = SearchUpdateIntents.parse(intent);
        // A null parse result, or one not marked as updated, is ignored.
        if (update != null && update.updated) {
            this.pageInfoFactory.updateQuery(update.query);
            this.searchTracker.onQueryUpdated(update.query, this.searchState);
            // Shows a short in-app "updating search" message, then rebuilds the tabs around the
            // current page.
            dataViewFactory.createRenderer((SystemInAppMessageData) new SystemInAppMessageData.Builder().setTextRes(SearchStrings.updating_search).setDuration(MessagePresenter.Timeout.Short.INSTANCE).setScribeElement("updating_search").setIconIdentifier(0).build());
            this.setupTabs(this.host, this.pageInfoFactory, this.tabsView.getCurrentPage());
        }
    }
    
    public void register() {
        this.broadcastRegistry.register(this.broadcastReceiver);
    }
    
    public void unregister() {
        this.broadcastRegistry.unregister(this.broadcastReceiver);
    }
    
    public void onDestroy() {
        this.searchTracker.release();
    }
}
