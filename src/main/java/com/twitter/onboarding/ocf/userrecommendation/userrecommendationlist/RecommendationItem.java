/*
 * Abstract base for every entry in the recommendation list. It holds only the position value,
 * which the view host passes to the row style. Its generic Builder is extended by each subclass so
 * that setPosition returns the subclass builder type for chaining.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import unnamed.ObjectUtils;

public abstract class RecommendationItem {
  public final int position;

  protected RecommendationItem(RecommendationItem.Builder builder) {
    this.position = RecommendationItem.Builder.getPosition(builder);
  }

  /**
   * Defaults to the hash code widened to long; UserItem and ModuleHeaderItem override it with ids
   * that ignore position and some of their contents.
   */
  public long getItemId() {
    return (long)this.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof RecommendationItem)) {
      return false;
    } else {
      RecommendationItem other = (RecommendationItem)o;
      if (this.position != other.position) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hashOf(this.position);
  }

  public abstract static class Builder<T extends RecommendationItem, B extends unnamed.Builder<T>> extends unnamed.Builder<T> {
    private int position;

    static int getPosition(RecommendationItem.Builder builder) {
      return builder.position;
    }

    public B setPosition(int position) {
      this.position = position;
      return (B) ObjectUtils.castSelf(this);
    }
  }
}
