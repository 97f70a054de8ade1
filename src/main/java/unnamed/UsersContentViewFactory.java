package unnamed;

import com.twitter.app.users.UsersContentViewProvider;
import dagger.internal.Preconditions;

public final class UsersContentViewFactory implements Provider3<ContentViewHolder<Object>> {
  /**
   * The created view goes through Preconditions.checkNotNull before it is returned.
   */
  public static ContentViewHolder<Object> provideContentView(UsersContentViewProvider viewProvider) {
    return Preconditions.checkNotNull(UsersViewProviders.createContentView(viewProvider));
  }
}
