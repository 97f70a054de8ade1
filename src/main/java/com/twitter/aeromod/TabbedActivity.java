/*
 * Hosts a set of pages in a view pager with an optional tab strip, and stores the current page's
 * URI under "tag" in subclass-supplied preferences on pause. initActivityState binds the pager,
 * dock and tab views, so it must run before setPages or any page lookup. Until setPages builds the
 * adapter, fragment lookups return null and nothing is saved on pause. Reselecting a tab asks the
 * current page's item host to refresh when it supports that.
 */
package com.twitter.aeromod;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.twitter.ui.view.RtlViewPager;
import com.twitter.ui.widget.DockLayout;

import java.util.List;

import unnamed.AndroidIds;
import unnamed.BaseFragment;
import unnamed.BaseSearchActivity;
import unnamed.Graph;
import unnamed.ItemHost;
import unnamed.ItemHostProvider;
import unnamed.PageAdapter;
import unnamed.PageHost;
import unnamed.PageInfo;
import unnamed.PageSource;
import unnamed.Preconditions2;
import unnamed.Preferences;
import unnamed.Refreshable;
import unnamed.ResourceId;
import unnamed.StringUtilsKt;
import unnamed.TopDockCallback;

/**
 * Tab content activity.
 */
public abstract class TabbedActivity extends BaseSearchActivity implements PageHost, TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;

    protected RtlViewPager viewPager;
    private DockLayout dockLayout;

    private PageAdapter pageAdapter;

    @Override
    public void initActivityState(Bundle savedNullable, Graph graph) {
        super.initActivityState(savedNullable, graph);

        viewPager = findViewById(AndroidIds.viewPager);
        dockLayout = findViewById(AndroidIds.dock);
        tabLayout = findViewById(ResourceId.resourceId);

        // The top dock callback is added only when the dock layout reports a top dock view, and
        // the view itself is checked for null before use.
        if (hasTopDock()) {
            dockLayout.addCallback(new TopDockCallback(this, Preconditions2.checkNotNull(getTopDock())));
        }
    }

    /**
     * Set the page with the specified page index as the currently-displayed page.
     *
     * @param position The index of the page to display.
     */
    void setCurrentTab(int position) {
        // -1 means no page. Skipping the already-current index avoids a redundant setCurrentItem
        // call.
        if (position != -1 && position != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(position);
        }
    }

    PageAdapter createAdapter(List<PageInfo> pages) {
        return new PageAdapter(this, pages, viewPager);
    }

    /**
     * Saves a restore state of the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Before setPages there is no adapter, so nothing is written. Otherwise the adapter's URI
        // is stored, even if it is null.
        if (pageAdapter != null) {
            saveTag(getSettings(), pageAdapter.getUri());
        }
    }

    /**
     * Fragment for the current tab.
     *
     * @return The current tab fragment.
     */
    Fragment getCurrentFragment() {
        if (pageAdapter == null) {
            return null;
        }

        // The page at the pager's current index is looked up in the adapter. If the adapter has no
        // page there, the result is null rather than a fragment.
        final PageInfo current = pageAdapter.getPage(viewPager.getCurrentItem());
        if (current != null) {
            return getFragment(current);
        }
        return null;
    }

    protected abstract Preferences getSettings();

    View getTopDock() {
        return dockLayout.getTopDockView();
    }

    boolean hasTopDock() {
        return dockLayout.hasTopDockView();
    }

    @Override
    public PageSource getPageSource() {
        return pageAdapter;
    }

    @Override
    public Fragment getFragment(PageInfo tag) {
        return pageAdapter != null ? pageAdapter.getFragment(tag) : null;
    }

    protected void setPages(List<PageInfo> pages) {
        // Layouts without the tab view still get the pager and adapter. Only the tab linking and
        // the reselect listener are skipped.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(this);
        }

        pageAdapter = createAdapter(pages);
        viewPager.setAdapter(pageAdapter);
    }

    String getCurrentTag() {
        final String uri = getSettings().getString("tag", "");
        // Falls back to the first page's title when the stored "tag" is empty. For example, with
        // nothing saved and a first page titled "Home", this returns "Home".
        return StringUtilsKt.isNotEmpty(uri) ? uri : pageAdapter.getPage(0).title.toString();
    }

    void saveTag(Preferences prefs, Uri uri) {
        // A null URI is passed on as a null string rather than the text "null".
        final String uriStr = uri != null ? uri.toString() : null;

        prefs.edit()
             .putString("tag", uriStr)
             .apply();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {}

    /**
     * Only reselection does any work here. Selection and unselection are left to the pager and tab
     * layout.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        notifyCurrentPage();
    }

    /**
     * Refreshes only when the current fragment is a BaseFragment whose host is an ItemHostProvider
     * returning a Refreshable item host. In every other case nothing happens.
     */
    void notifyCurrentPage() {
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            final BaseFragment baseFragment = (BaseFragment) fragment;
            if (baseFragment.getHost() instanceof ItemHostProvider) {
                final ItemHost itemHost = ((ItemHostProvider)baseFragment.getHost()).getItemHost();
                if (itemHost instanceof Refreshable) {
                    ((Refreshable) itemHost).refresh();
                }
            }
        }
    }

    void selectTabForUri(Uri uri) {
        final int index = pageAdapter.indexOfUri(uri);
        // A URI with no matching page gives -1, which leaves the pager unchanged, as does a URI
        // for the page already shown.
        if (index != -1 && index != viewPager.getCurrentItem()) {
            setCurrentTab(index);
        }
    }
}
