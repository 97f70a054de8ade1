package unnamed;

import com.twitter.app.users.UsersContentViewProvider;

public final class UsersContentViewFactory implements Provider3<ContentViewHolder<Object>> {
  /**
   * The created view goes through ProviderUtils3.checkNotNull before it is returned.
   */
  public static ContentViewHolder<Object> provideContentView(UsersContentViewProvider viewProvider) {
    return ProviderUtils3.checkNotNull(UsersViewProviders.createContentView(viewProvider));
  }
}
