/*
 * Rebuilds the main screen's tab items. reloadItems clears the fragment host's current item, maps
 * the source's items through the mapper and sets the result as the host's items. It then refreshes
 * the bottom bar if a controller exists.
 */
package com.twitter.app.main;

import java.util.List;

import unnamed.BottomBarController;
import unnamed.FragmentHost3;
import unnamed.CollectionUtils;
import unnamed.TabItemMapper;
import unnamed.TabItemSource;

public class MainItemsLoader {

    private final MainActivity activity;
    private final FragmentHost3 repository;
    private final TabItemSource adapter;
    private final TabItemMapper mapper;

    public MainItemsLoader(MainActivity activity, FragmentHost3 repository, TabItemSource adapter, TabItemMapper mapper) {
        this.activity = activity;
        this.repository = repository;
        this.adapter = adapter;
        this.mapper = mapper;
    }

    private void notifyUpdated() {
        BottomBarController bottomBarController = activity.getBottomBarController();
        if (bottomBarController != null) {
            bottomBarController.refresh();
        }
    }

    public void reloadItems() {
        // The current item is cleared before the new list replaces the old one.
        repository.setCurrent(null);
        // The mapped list is raw-typed, so the element types are not checked here.
        List items = CollectionUtils.map(adapter.getItems(), mapper::map);
        repository.setItems(items);
        // The refresh runs after setItems and is skipped when there is no bottom bar controller.
        notifyUpdated();
    }

}
