/*
 * Runs the landing screen on top of ProgressBarActivity and routes toolbar, menu, result and
 * overflow events to the LiveEventLandingViewHost returned by presenter(). initActivityState
 * subscribes to overflow clicks that carry a menu, and each such click calls the presenter's
 * onStop. Menu item selections, toolbar clicks and successful activity results reach the presenter
 * in the same way.
 */
package com.twitter.aeromod.liveevent.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import unnamed.ColorRes;
import unnamed.ObjectUtils;
import unnamed.ThemeColorResolver;
import unnamed.EventFilterKt;
import unnamed.RxExtensionsKt;
import unnamed.Graph;
import unnamed.ToolbarHost;
import unnamed.LiveEventLandingViewHost;
import unnamed.LifecycleScope;
import unnamed.ProgressBarActivity;
import unnamed.MenuEvent.MenuOverflowClick;
import unnamed.ScopeDefaults;
import unnamed.MenuIds;
import unnamed.ScopedHost;
import unnamed.MenuHost;

public class LiveEventLandingActivity extends ProgressBarActivity implements ScopedHost, MenuHost {

    private static boolean hasMenu(MenuOverflowClick overflowClick) throws Exception {
        // Used as the filter predicate, so overflow clicks without a menu are dropped before
        // onOverflowClick runs.
        return overflowClick.getMenu() != null;
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph graph) {
        RxExtensionsKt.subscribeWithCompletion(EventFilterKt.eventsOfType(getEventStream(), MenuOverflowClick.class)
                        .filter(LiveEventLandingActivity::hasMenu),
                this::onOverflowClick);
    }

    private void onOverflowClick(MenuOverflowClick overflowClick) {
        presenter().onStop();
    }

    private void onFollowButtonClick(View view) {
        presenter().onFollowClicked();
    }

    @Override
    public int getMenuMode(ToolbarHost navComponent) {
        // The icon color is resolved from the current theme on every call, before the presenter
        // sees the toolbar.
        int toolbarIconColor = ThemeColorResolver.resolveColor(this, ColorRes.TOOLBAR_COLOR);
        navComponent.getToolbar().setIconColor(toolbarIconColor);
        presenter().onVideoAction(navComponent);
        return super.getMenuMode(navComponent);
    }

    @Override
    public LifecycleScope getScope() {
        // A new scope is built on each call, always with the default configuration.
        return new LifecycleScope.Builder()
                .withConfig(ScopeDefaults.DEFAULT_CONFIG)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data reach the presenter; canceled results and null
        // intents are dropped.
        if (resultCode == RESULT_OK && data != null) {
            presenter().onNewIntent(data);
        }
    }

    public LiveEventLandingViewHost presenter() {
        // Every presenter call in this class goes through this cast of the base view host, so it
        // relies on that host being a LiveEventLandingViewHost.
        return (LiveEventLandingViewHost) ObjectUtils.cast(super.getViewHost());
    }

    @Override
    public void showProgress() {
        startProgressBar();
    }

    @Override
    public boolean onCreateMenu(ToolbarHost navComponent, Menu menu) {
        super.onCreateMenu(navComponent, menu);
        presenter().configureMenu(navComponent, menu);
        // A click anywhere on the toolbar view goes to onFollowButtonClick, which calls the
        // presenter's onFollowClicked.
        navComponent.getToolbar().getView().setOnClickListener(this::onFollowButtonClick);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Ids are checked in turn; any item that matches none of the three falls through to the
        // base class.
        if (MenuIds.RESUME_ITEM == id) {
          presenter().onResume();
          return true;
        } else if (MenuIds.START_ITEM == id) {
          presenter().onStart();
          return true;
        } else if (MenuIds.PAUSE_ITEM == id) {
          presenter().onPause();
          return true;
        }
        return super.onMenuItemSelected(item);
    }
}
