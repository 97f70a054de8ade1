/*
 * A request filter that filters no owner. Its applyFilter hands the method, its settings and the
 * user id to a UserBlockHelper and ignores the owner.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class UserBlockFilter extends RequestFilter {
  private final UserBlockHelper helper = new UserBlockHelper();
  private final FilterSettings settings;

  public UserBlockFilter(FilterSettings settings) {
    this.settings = settings;
  }

  @Override
  public boolean isFiltered(UserIdentifier owner) {
    return false;
  }

  @Override
  public void applyFilter(HttpMethod method, long userId, UserIdentifier owner) {
    helper.apply(method, settings, userId);
  }
}
