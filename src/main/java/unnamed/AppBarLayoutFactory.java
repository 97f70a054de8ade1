package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import dagger.internal.Preconditions;

public final class AppBarLayoutFactory implements Provider3<AppBarLayout> {
  /**
   * The created layout goes through Preconditions.checkNotNull before it is returned.
   */
  public static AppBarLayout provideAppBar(ItemHost itemHost) {
    return Preconditions.checkNotNull(AppBarModule.provideAppBarLayout(itemHost));
  }
}
