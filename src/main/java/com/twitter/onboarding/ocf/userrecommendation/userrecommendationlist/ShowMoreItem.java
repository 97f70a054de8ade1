/*
 * List entry that offers more users of one module, holding that module and its cursor token. It is
 * built through the same fluent Builder pattern as the other items.
 * RecommendationsStore.updateModuleCursor takes this item back and finds its module in the stored
 * list by equality. Equality compares position, module and cursor, and the hash mixes module,
 * cursor and the raw position.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import unnamed.ModuleData;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;

public class ShowMoreItem extends RecommendationItem {
  public final ModuleData module;
  public final String cursor;

  private ShowMoreItem(ShowMoreItem.Builder builder) {
    super(builder);
    this.module = Preconditions2.checkNotNull(Builder.getModule(builder));
    // Holds the module cursor's token string, as set by RecommendationItemsBuilder, not the
    // ModuleCursor object itself.
    this.cursor = Preconditions2.checkNotNull(Builder.getCursor(builder));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof ShowMoreItem)) {
      return false;
    } else {
      ShowMoreItem other = (ShowMoreItem)o;
      if (!super.equals(o)) {
        return false;
      } else if (!ObjectUtils.equal(this.module, other.module)) {
        return false;
      } else {
        return ObjectUtils.equal(this.cursor, other.cursor);
      }
    }
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hashAll(this.module, this.cursor, this.position);
  }

  public static final class Builder extends RecommendationItem.Builder<com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.ShowMoreItem, ShowMoreItem.Builder> {
    private ModuleData module;
    private String cursor;

    static ModuleData getModule(ShowMoreItem.Builder builder) {
      return builder.module;
    }

    static String getCursor(ShowMoreItem.Builder builder) {
      return builder.cursor;
    }

    @Override
    protected com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.ShowMoreItem createInstance() {
      return new com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.ShowMoreItem(this);
    }

    public ShowMoreItem.Builder setModule(ModuleData module) {
      this.module = module;
      return this;
    }

    public ShowMoreItem.Builder setCursor(String cursor) {
      this.cursor = cursor;
      return this;
    }
  }
}
