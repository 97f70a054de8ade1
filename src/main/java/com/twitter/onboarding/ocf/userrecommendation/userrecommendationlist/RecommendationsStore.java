/*
 * Holds the mutable module list and the set of selected user ids, and publishes every change
 * through two BehaviorSubjects. Module changes re-emit the same list instance, which
 * snapshotChanges maps through RecommendationItemsBuilder into an ItemsSnapshot. buildSnapshot
 * reads pageData, so setPageData has to run before a module emission reaches a snapshot
 * subscriber. Only the first call to setPageData takes effect.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActionList;
import unnamed.CollectionUtils;
import unnamed.ConcurrentSets;
import unnamed.ModuleCursor;
import unnamed.ModuleData;
import unnamed.PageData;
import unnamed.Preconditions2;
import unnamed.RecommendedUser;
import io.reactivex.subjects.BehaviorSubject;

public class RecommendationsStore {
  private final List<ModuleData> modules = CollectionUtils.newList();
  /**
   * getSelectedUserIds returns this set as-is, and userIdsSubject emits this same instance, so
   * holders of it see later additions and removals.
   */
  private final Set<Long> selectedUserIds = ConcurrentSets.emptySet();
  private final BehaviorSubject<List<ModuleData>> modulesSubject = BehaviorSubject.create();
  private final BehaviorSubject<Set<Long>> userIdsSubject = BehaviorSubject.create();
  private PageData pageData;
  private final RecommendationItemsBuilder itemBuilder;

  public RecommendationsStore(RecommendationItemsBuilder itemsBuilder) {
    this.itemBuilder = itemsBuilder;
  }

  /**
   * A set-based merge drops duplicates by RecommendedUser equality, and the resulting order keeps
   * a's users first, then b's new users, in their original order.
   */
  public static List<RecommendedUser> mergeUsers(ModuleData a, ModuleData b) {
    HashSet<RecommendedUser> users = new LinkedHashSet<>(a.users);
    users.addAll(b.users);
    return new ArrayList<>(users);
  }

  /**
   * Only the last module is a merge candidate. When its moduleId equals the incoming one, the
   * users are combined into a copy that replaces it at the same index. The combination is
   * deduplicated through mergeUsers when mergeUsers is true and simply concatenated otherwise. Any
   * other module is appended.
   */
  public void addOrMergeModule(ModuleData module, boolean mergeUsers) {
    ModuleData match = null;
    if (!this.modules.isEmpty()) {
      if (module.moduleId.equals(modules.get(modules.size() - 1).moduleId)) {
        match = modules.get(modules.size() - 1);
      }
    }

    if (match == null) {
      modules.add(module);
    } else {
      List<RecommendedUser> users = mergeUsers
          ? mergeUsers(match, module)
          : (List) ActionList.create().addAll(match.users).addAll(module.users).build();
      ModuleData newModule = ModuleData.Builder
          .from(match)
          .setUsers(users)
          .build();

      int i = modules.indexOf(match);
      modules.remove(i);
      modules.add(i, newModule);
    }

    modulesSubject.onNext(this.modules);
  }

  public void removeSelectedUser(long userId) {
    // Emits only when the set actually changed, so removing an id that is absent notifies no one.
    if (selectedUserIds.remove(userId)) {
      userIdsSubject.onNext(selectedUserIds);
    }
  }

  public void removeSelectedUsers(Collection<Long> userIds) {
    if (selectedUserIds.removeAll(userIds)) {
      userIdsSubject.onNext(selectedUserIds);
    }
  }

  public Set<Long> getSelectedUserIds() {
    return selectedUserIds;
  }

  public void setPageData(PageData pageData) {
    // Later calls are ignored. The modules and the selection are seeded once from the first page
    // data, and every user flagged selected joins the selection.
    if (this.pageData == null) {
      this.pageData = pageData;

      modules.clear();
      modules.addAll(pageData.modules);
      modulesSubject.onNext(modules);

      for (ModuleData module : pageData.modules) {
        for (RecommendedUser user : module.users) {
          if (user.selected) {
            selectedUserIds.add(user.user.getId());
          }
        }
      }

      userIdsSubject.onNext(selectedUserIds);
    }
  }

  public io.reactivex.Observable<Set<Long>> selectedUserIdsChanges() {
    return userIdsSubject;
  }

  public io.reactivex.Observable<ItemsSnapshot> snapshotChanges() {
    return modulesSubject.map(this::buildSnapshot);
  }

  public void updateModuleCursor(ShowMoreItem item) {
    ModuleData module = item.module;
    ModuleCursor cursor = Preconditions2.checkNotNull(module.cursor);

    // Raises the cursor's totalCount by one pageSize; for example, 5 and 5 become 10, which lets
    // the items builder show five more users of that module. The module is located by equality, so
    // item.module must still equal a stored entry.
    int i = modules.indexOf(module);
    ModuleData newModule = ModuleData.Builder
        .from(module)
        .setCursor(ModuleCursor.Builder
            .from(cursor)
            .setTotalCount(cursor.totalCount + cursor.pageSize)
            .build())
        .build();

    modules.remove(i);
    modules.add(i, newModule);
    modulesSubject.onNext(modules);
  }

  public void addSelectedUser(long userId) {
    if (selectedUserIds.add(userId)) {
      userIdsSubject.onNext(selectedUserIds);
    }
  }

  public void addSelectedUsers(Collection<Long> userIds) {
    if (selectedUserIds.addAll(userIds)) {
      userIdsSubject.onNext(selectedUserIds);
    }
  }

  private ItemsSnapshot buildSnapshot(List<ModuleData> modules) throws Exception {
    return new ItemsSnapshot(itemBuilder.buildItems(Preconditions2.checkNotNull(pageData), modules));
  }

  public static class ItemsSnapshot {
    public final List<RecommendationItem> items;

    public ItemsSnapshot(List<RecommendationItem> items) {
      this.items = items;
    }
  }
}
