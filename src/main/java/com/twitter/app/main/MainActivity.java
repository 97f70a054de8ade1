package com.twitter.app.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.twitter.aeromod.R;

import java.util.Arrays;

import unnamed.ActivityBase;
import unnamed.ArgsDecoder;
import unnamed.BottomBarController;
import unnamed.MainActivityTab;
import unnamed.MainNavPagerAdapter;
import unnamed.NavigationKeyHandler;
import unnamed.NavigationManager;
import unnamed.PageInfo;
import unnamed.ScribeController;
import unnamed.SearchMenuController;
import unnamed.TabUriResolver2;
import unnamed.TimelineDestination;

/**
 * The app's main screen: its tabs' pages in a pager, the bottom bar of their tabs, and the drawer
 * that opens over them. It is also the start screen that a signed-out user is sent back to.
 */
public class MainActivity extends ActivityBase implements NavigationManager {

    private BottomBarController bottomBarController;
    private MainNavPagerAdapter pagerAdapter;
    private MainDialogController dialogController;
    private DrawerLayout drawerLayout;
    // The menu key opens the drawer; the screen has no search suggestions or compose button.
    private final NavigationKeyHandler keyHandler = new NavigationKeyHandler(this, new SearchMenuController(), null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        drawerLayout = findViewById(R.id.main_drawer_layout);
        BottomNavViewPager pager = findViewById(R.id.main_pager);
        TabLayout tabs = findViewById(R.id.main_tabs);

        // A tab's own address selects it; other addresses select none.
        pagerAdapter = new MainNavPagerAdapter(this, pager, TabUriResolver2.Resolution::new);
        pager.setAdapter(pagerAdapter);
        bottomBarController = new BottomBarController(tabs, pager, drawerLayout);
        drawerLayout.addDrawerListener(new MainDrawerListener(this));
        dialogController = new MainDialogController(this, ScribeController.getDefault());
        new MainItemsLoader(this, pagerAdapter, () -> Arrays.asList(MainActivityTab.values()), this::createPage)
                .reloadItems();
        // The destination that the screen was started for (a link's) opens its tab.
        TimelineDestination destination = ArgsDecoder.decode(getIntent().getExtras(), TimelineDestination.class);
        if (destination != null) {
            int position = pagerAdapter.getPositionForUri(Uri.parse("twitter://" + destination.getDestinationIdentifier()));
            if (position != -1) {
                pager.setCurrentItem(position);
            }
        }
    }

    private PageInfo createPage(MainActivityTab tab) {
        return new PageInfo.TabItemBuilder(tab.uri, Fragment.class)
                .setTitle(getString(tab.title))
                .setTag(tab.tag)
                .setId(tab.uri.hashCode())
                .build();
    }

    public BottomBarController getBottomBarController() {
        return bottomBarController;
    }

    public MainNavPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public boolean openNavigation() {
        drawerLayout.openDrawer(findViewById(R.id.main_drawer));
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyHandler.onPrimaryKey(event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(findViewById(R.id.main_drawer))) {
            dialogController.onDismissRequested();
        } else {
            super.onBackPressed();
        }
    }
}
