/*
 * Declares the main activity's view-level object graph, which extends the fragment activity view
 * graph with one accessor per object. These cover the Material app bar and tab layouts plus a set
 * of controllers, loaders and binders. View code fetches each object from the graph instead of
 * constructing it. An accessor's return type shows what it hands out even where the method name
 * reads differently.
 */
package com.twitter.app.main.di.view;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.twitter.analytics.tracking.AttributionLinkHandler;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;
import com.twitter.app.main.MainDialogController;
import com.twitter.app.main.MainItemsLoader;
import com.twitter.app.main.UriSelector;

import unnamed.ActivityOrientationController;
import unnamed.CommunitiesMenuHandler;
import unnamed.DMSearchMenuController;
import unnamed.DeepLinkRouter;
import unnamed.FragmentHost3;
import unnamed.GraphAnnotation;
import unnamed.LifecycleController;
import unnamed.MediaDataBinder;
import unnamed.ResultCallback;
import unnamed.SearchController;
import unnamed.SubscriptionFeatures;
import unnamed.SubscriptionMenuBuilder;
import unnamed.SystemBarsController;
import unnamed.TabController;

@GraphAnnotation
public interface MainActivityViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
   /**
    * Each accessor takes no arguments and returns the instance the graph supplies for its return
    * type.
    */
   DMSearchMenuController getMenuController();

   /**
    * Gives the app bar and tab layouts to callers through the graph, so they need not look them up
    * in the view hierarchy.
    */
   AppBarLayout getAppBarLayout();

   TabLayout getTabLayout();

   SearchController getSearchController();

    CommunitiesMenuHandler getBottomNavigation();

    SubscriptionFeatures getDialogController();

    ResultCallback getBadgeController();

    LifecycleController getLifecycleController();

    DeepLinkRouter getDeepLinkRouter();

    FragmentHost3 getScrollHelper();

    MainItemsLoader getNavigator();

    SystemBarsController getSwipeController();

    MainDialogController getViewBinder();

    AttributionLinkHandler getTrackingLogger();

    TabController getComposeController();

    MediaDataBinder getTimelineLauncher();

    UriSelector getCallbacks();

    ActivityOrientationController getAccountSwitcher();

    SubscriptionMenuBuilder getNavigationDrawer();
}
