package unnamed;

import android.view.View;

import tv.periscope.android.ui.broadcast.view.MenuViewPager;
import dagger.internal.Preconditions;

public final class MenuViewPagerProvider implements Provider3<MenuViewPager> {
    public static MenuViewPager getMenuViewPager(View view) {
        // The GuestServiceModule result passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(GuestServiceModule.provideMenuViewPager(view));
    }
}
