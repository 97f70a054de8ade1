/*
 * List entry that heads one module, holding the module's title string and the ids of the users in
 * it. It is built through the same fluent Builder pattern as the other items. Its item id comes
 * from the class and title alone, while equality and hashing also include position and the user id
 * list. An update that adds users to a module therefore gives an unequal item that keeps the same
 * id.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import java.util.List;

import unnamed.ObjectUtils;
import unnamed.Preconditions2;

public class ModuleHeaderItem extends RecommendationItem {
  public final String moduleTitle;
  public final List<Long> userIds;

  private ModuleHeaderItem(Builder builder) {
    super(builder);
    this.moduleTitle = Preconditions2.checkNotNull(Builder.getModuleTitle(builder));
    this.userIds = Preconditions2.checkNotNull(Builder.getUserIds(builder));
  }

  /**
   * Because userIds and position are left out, the id stays the same when RecommendationsStore
   * merges more users into the module and the list is rebuilt.
   */
  @Override
  public long getItemId() {
    return ObjectUtils.hash(this.getClass(), this.moduleTitle);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof ModuleHeaderItem)) {
      return false;
    } else {
      ModuleHeaderItem other = (ModuleHeaderItem)o;
      if (!super.equals(o)) {
        return false;
      } else if (!ObjectUtils.equal(this.moduleTitle, other.moduleTitle)) {
        return false;
      } else {
        return ObjectUtils.equal(this.userIds, other.userIds);
      }
    }
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hashAll(this.moduleTitle, this.userIds, super.hashCode());
  }

  public static final class Builder extends RecommendationItem.Builder<ModuleHeaderItem, ModuleHeaderItem.Builder> {
    private String moduleTitle;
    private List<Long> userIds;

    /**
     * Returns the raw List type, which the constructor stores into the List<Long> field without a
     * check on element types.
     */
    static String getModuleTitle(ModuleHeaderItem.Builder builder) {
      return builder.moduleTitle;
    }

    static List getUserIds(ModuleHeaderItem.Builder builder) {
      return builder.userIds;
    }

    @Override
    protected ModuleHeaderItem createInstance() {
      return new ModuleHeaderItem(this);
    }

    public ModuleHeaderItem.Builder setModuleTitle(String moduleTitle) {
      this.moduleTitle = moduleTitle;
      return this;
    }

    public ModuleHeaderItem.Builder setUserIds(List<Long> userIds) {
      this.userIds = userIds;
      return this;
    }
  }
}
