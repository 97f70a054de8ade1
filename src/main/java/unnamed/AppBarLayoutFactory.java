package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarLayoutFactory implements Provider3<AppBarLayout> {
  /**
   * The created layout goes through ProviderUtils3.checkNotNull before it is returned.
   */
  public static AppBarLayout provideAppBar(ItemHost itemHost) {
    return ProviderUtils3.checkNotNull(AppBarModule.provideAppBarLayout(itemHost));
  }
}
