package unnamed;

import android.view.View;

import tv.periscope.android.ui.broadcast.view.MenuViewPager;

public final class MenuViewPagerProvider implements Provider3<MenuViewPager> {
    public static MenuViewPager getMenuViewPager(View view) {
        // The GuestServiceModule result passes through ProviderUtils3.checkProvided before it is
        // returned.
        return ProviderUtils3.checkProvided(GuestServiceModule.provideMenuViewPager(view));
    }
}
