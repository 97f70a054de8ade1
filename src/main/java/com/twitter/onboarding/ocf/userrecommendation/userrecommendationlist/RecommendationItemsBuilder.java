/*
 * Flattens page data and an ordered module list into the flat item list the screen shows. It emits
 * an optional page header, then, for each module, an optional module header, its user rows and,
 * for layoutType 3, a show-more row. For layoutType 1 the list ends with a loading item. Each item
 * gets a position of 0, 1 or 2, which the view host passes to the row style.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import java.util.List;

import unnamed.ActionList;
import unnamed.MapUtils;
import unnamed.ModuleCursor;
import unnamed.ModuleData;
import unnamed.PageData;
import unnamed.RecommendedUser;
import unnamed.StringUtilsKt;

public class RecommendationItemsBuilder {
  public List<RecommendationItem> buildItems(PageData pageData, List<ModuleData> modules) {
    ActionList items = ActionList.create();
    if (!MapUtils.isNullOrEmpty(pageData.getTitle()) || !MapUtils.isNullOrEmpty(pageData.getSubtitle())) {
      items.add(new HeaderItem.Builder()
          .setPosition(0)
          .setTitle(pageData.getTitle())
          .setSubtitle(pageData.getSubtitle())
          .build());
    }

    for (ModuleData module : modules) {
      // A module heading is added only when moduleId is non-empty, and that header lists the ids
      // of all the module's users, including any not shown yet.
      boolean hasModuleTitle = StringUtilsKt.isNotEmpty(module.moduleId);
      if (hasModuleTitle) {
        ActionList<Long> userIds = ActionList.create();
        for (RecommendedUser user : module.users) {
          userIds.add(user.user.getId());
        }

        items.add(new ModuleHeaderItem.Builder()
            .setPosition(1)
            .setModuleTitle(module.moduleId)
            .setUserIds((List) userIds.build())
            .build());
      }

      ModuleCursor cursor = module.cursor;
      int numberUsersToShow;
      // For layoutType 3 the cursor's totalCount caps the rows shown. For example, 12 users with
      // totalCount 5 shows 5 rows followed by a show-more row. Other layouts show every user.
      if (cursor != null && pageData.layoutType == 3) {
        numberUsersToShow = Math.min(cursor.totalCount, module.users.size());
      } else {
        numberUsersToShow = module.users.size();
      }

      for (int i = 0; i < numberUsersToShow; i++) {
        // Only the first user of a module without a heading takes position 1; every other user row
        // takes 2.
        int position = i == 0 && !hasModuleTitle ? 1 : 2;
        items.add(new UserItem.Builder()
            .setPosition(position)
            .setUser(module.users.get(i))
            .build());
      }

      if (pageData.layoutType == 3) {
        if (module.cursor != null && module.cursor.totalCount < module.users.size()) {
          items.add(new ShowMoreItem.Builder()
              .setPosition(2)
              .setModule(module)
              .setCursor(module.cursor.token)
              .build());
        }
      }
    }

    if (pageData.layoutType == 1) {
      items.add(new LoadingItem.Builder().build());
    }

    return (List) items.build();
  }
}
