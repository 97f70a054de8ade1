/*
 * Fullscreen variant of the gallery activity that hands its toolbar menu work to a nav menu
 * presenter taken from the view graph. It binds each newly current tweet, offers menu selections
 * to the presenter before the base class, forwards activity results, and adds its menu items
 * before the base toolbar menu. As a value provider it returns the current page's surface
 * controller when that page is a GalleryMediaPage, and null otherwise.
 */
package com.twitter.app.gallery.fullscreen;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.twitter.app.gallery.GalleryActivity;
import com.twitter.app.gallery.GalleryMediaPage;
import com.twitter.app.gallery.MediaPageHolder;

import unnamed.FullscreenMediaGraph;
import unnamed.FullscreenPlayerHost;
import unnamed.NavMenuPresenter;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.SurfaceController;
import unnamed.ToolbarHost;
import unnamed.Tweet2;
import unnamed.ValueProvider2;

public class FullscreenMediaPlayerActivity extends GalleryActivity implements FullscreenPlayerHost, ValueProvider2 {

    private NavMenuPresenter navMenuPresenter() {
        // The presenter is not cached but fetched from the view graph on every call, so each
        // callback below needs the view graph to be present.
        return (NavMenuPresenter) ObjectUtils.cast(((FullscreenMediaGraph) ObjectUtils.cast(Preconditions2.checkNotNull(getGraphHolder().getViewGraph())))
                .getNavMenuPresenter());
    }

    @Override
    protected void onCurrentTweetChanged(Tweet2 tweet) {
        super.onCurrentTweetChanged(tweet);
        navMenuPresenter().bindTweet(tweet);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // The || short-circuits, so the base class sees the item only when the presenter returns
        // false.
        return navMenuPresenter().onMenuItemSelected(menuItem)
                || super.onMenuItemSelected(menuItem);
    }

    @Override
    public SurfaceController get() {

        MediaPageHolder holder = pagerAdapter.getPage(currentPosition);

        if (holder instanceof GalleryMediaPage) {
            return ((GalleryMediaPage) holder).getSurfaceController();
        }
        // Null is also returned when the current position holds a page of another type.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        navMenuPresenter().requestDockPermission(requestCode, resultCode);
    }

    @Override
    public boolean onCreateToolbarMenu(ToolbarHost toolbar, Menu menu) {
        navMenuPresenter().inflateNavMenu(toolbar, menu);
        return super.onCreateToolbarMenu(toolbar, menu);
    }
}
