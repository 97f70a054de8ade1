package com.twitter.app.legacy.di;

import unnamed.GraphAnnotation;
import unnamed.MenuController;
import unnamed.PrefetchPool;
import unnamed.SearchMenuController;
import unnamed.TweetRow;

/**
 * Object graph for the TwitterFragmentActivity objects that are used during the creation
 * of a view.
 */
@GraphAnnotation
public interface TwitterFragmentActivityViewObjectGraph
        extends AbsFragmentActivityViewObjectGraph {

    /**
     * Every view graph extending this one, including GalleryGridViewGraph, must provide both
     * members.
     */
    PrefetchPool<TweetRow> getEventListeners();

    MenuController getMenuBinder();

    interface MenuModule {
        /** The screen's toolbar menu, with its search item. */
        default MenuController provideMenuBinder() {
            return new SearchMenuController();
        }
    }
}
