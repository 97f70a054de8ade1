/*
 * Shows topic pages as tabs: initActivityState takes the followed and not-interested page
 * descriptions from the screen's view object graph, gives them in that order to a pager adapter
 * bound to the tab layout, and logs a show event each time the adapter calls setItemInternal for a
 * page. The two URIs below serve as the pages' addresses, and their last path segments become the
 * page tags used in that log.
 */
package com.twitter.aeromod.topics.management;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.twitter.aeromod.topics.management.di.view.TopicManagementViewObjectGraph;
import com.twitter.ui.view.RtlViewPager;

import unnamed.Analytics;
import unnamed.AndroidIds;
import unnamed.BaseSearchActivity;
import unnamed.ClientEventLog;
import unnamed.EventName;
import unnamed.Graph;
import unnamed.PageInfo;
import unnamed.TabFragmentPagerAdapter;
import unnamed.TopicsStrings;

import java.util.List;

public class TopicManagementActivity extends BaseSearchActivity {

    public static final Uri FOLLOWED_TOPICS_URI = Uri.parse("twitter://topics/followed-topics");

    public static final Uri NOT_INTERESTED_TOPICS_URI =
            Uri.parse("twitter://topics/not-interested-topics");

    private TabLayout tabLayout;
    private RtlViewPager viewPager;
    private TabFragmentPagerAdapter tabAdapter;

    /**
     * The event name carries the page tag, for example "followed-topics", with the fixed parts
     * "self" and "show" and two empty parts.
     */
    private static void logShowEvent(final PageInfo page) {
        Analytics.getInstance().log(new ClientEventLog(EventName.create(
                page.tag, "self", "",
                "", "show")));
    }

    @Override
    public void initActivityState(
            final Bundle savedInstanceState,
            final Graph graph) {
        super.initActivityState(savedInstanceState, graph);

        this.tabLayout = this.findViewById(AndroidIds.tabLayout);
        this.viewPager = this.findViewById(AndroidIds.pager);

        this.getViewHost().setTitle(TopicsStrings.topicsTitle);

        // The cast holds only if the activity was built with TopicManagementViewObjectGraph; any
        // other graph throws ClassCastException here.
        final var viewObjectGraph =
            (TopicManagementViewObjectGraph) this.getViewObjectGraph();
        final var followedTopicsProvider = viewObjectGraph.getFollowedTopicsProvider();
        final var notInterestedTopicsProvider = viewObjectGraph.getNotInterestedTopicsProvider();
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.tabAdapter = new TabFragmentPagerAdapter(this, this.viewPager) {
            @Override
            protected void setItemInternal(final PageInfo page, final int position) {
                logShowEvent(page);
            }
        };
        // The list fixes the tab order: followed topics first, not-interested second.
        this.tabAdapter.setItems(List.of(followedTopicsProvider, notInterestedTopicsProvider));
        this.viewPager.setAdapter(this.tabAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // tabAdapter stays null until initActivityState assigns it, so each lifecycle hook checks
        // it first.
        if (this.tabAdapter != null) {
            this.tabAdapter.resumePages();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.tabAdapter != null) {
            this.tabAdapter.suspendPages();
        }
    }
}
