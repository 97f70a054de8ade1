/*
 * List entry for one recommended user, built through the fluent Builder shared by every item type.
 * Equality and hashing come from position and the RecommendedUser.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.RecommendedUser;

public class UserItem extends RecommendationItem {
  public final RecommendedUser user;

  private UserItem(Builder builder) {
    super(builder);
    this.user = Preconditions2.checkNotNull(Builder.getUser(builder));
  }

  /**
   * The id depends only on the class and the user's id. A row keeps its id when its position or
   * any other field of the RecommendedUser changes, for example when the same user appears as both
   * the first user (position 1) and a later user (position 2).
   */
  @Override
  public long getItemId() {
    return ObjectUtils.hash(this.getClass(), this.user.user.getId());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof UserItem)) {
      return false;
    } else {
      UserItem other = (UserItem)o;
      if (!super.equals(o)) {
        return false;
      } else {
        return ObjectUtils.equal(this.user, other.user);
      }
    }
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(this.user, super.hashCode());
  }

  public static final class Builder extends RecommendationItem.Builder<UserItem, Builder> {
    private RecommendedUser user;

    static RecommendedUser getUser(UserItem.Builder builder) {
      return builder.user;
    }

    @Override
    protected UserItem createInstance() {
      return new UserItem(this);
    }

    public UserItem.Builder setUser(RecommendedUser user) {
      this.user = user;
      return this;
    }
  }
}
