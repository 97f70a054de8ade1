/*
 * Immutable list entry that carries a page title and subtitle. It is built through a fluent
 * Builder whose createInstance passes itself to the private constructor, where the base class
 * copies the position and both ranges then pass through Preconditions2.checkNotNull. Equality and
 * hashing combine the base position with both ranges, so two headers are equal only when position,
 * title and subtitle all match.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import unnamed.BoundedRange;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;

public class HeaderItem extends RecommendationItem {
  public final BoundedRange title;
  public final BoundedRange subtitle;

  private HeaderItem(Builder builder) {
    super(builder);
    // The Builder's package-level static accessors are how the constructor reads the builder's
    // private fields; every item type in this package follows the same pattern.
    title = Preconditions2.checkNotNull(Builder.getTitle(builder));
    subtitle = Preconditions2.checkNotNull(Builder.getSubtitle(builder));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof HeaderItem)) {
      return false;
    } else {
      HeaderItem other = (HeaderItem)o;
      if (!super.equals(o)) {
        return false;
      } else if (!ObjectUtils.equal(this.title, other.title)) {
        return false;
      } else {
        return ObjectUtils.equal(this.subtitle, other.subtitle);
      }
    }
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hashAll(this.title, this.subtitle, super.hashCode());
  }

  public static final class Builder extends RecommendationItem.Builder<HeaderItem, HeaderItem.Builder> {
    private BoundedRange title;
    private BoundedRange subtitle;

    static BoundedRange getTitle(HeaderItem.Builder builder) {
      return builder.title;
    }

    static BoundedRange getSubtitle(HeaderItem.Builder builder) {
      return builder.subtitle;
    }

    @Override
    protected HeaderItem createInstance() {
      return new HeaderItem(this);
    }

    public HeaderItem.Builder setTitle(BoundedRange title) {
      this.title = title;
      return this;
    }

    public HeaderItem.Builder setSubtitle(BoundedRange subtitle) {
      this.subtitle = subtitle;
      return this;
    }
  }
}
