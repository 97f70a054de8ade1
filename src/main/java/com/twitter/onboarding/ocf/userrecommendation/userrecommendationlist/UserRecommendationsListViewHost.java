/*
 * Drives the user recommendation screen. It seeds RecommendationsStore with the page model, posts
 * the store's item snapshots to itemsRelay, and refreshes the footer on every selection emission.
 * For layoutType 1 it fetches more modules when scrolling stops at the end of the list. Four flags
 * decide when a fetch may start, and a loading item is appended while a fetch is possible and
 * filtered out when nothing more arrives. Bound user ids and impression durations are gathered,
 * sent with the selection when the footer is clicked, and kept across recreation by SavedState.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchUserRecommendationsRequestInput;
import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.savedstate.ParcelableState;
import com.twitter.ui.view.GroupedRowView;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ActionList;
import unnamed.AutoSaveState;
import unnamed.BackButtonController;
import unnamed.BaseItemBinder2;
import unnamed.BaseItemListAdapter;
import unnamed.BaseViewHost;
import unnamed.CachedLookupTables;
import unnamed.Clock3;
import unnamed.CollectionChecks;
import unnamed.CompletableAction;
import unnamed.ContentFilter;
import unnamed.DataSource;
import unnamed.EntityList;
import unnamed.Event;
import unnamed.ForwardingObserver;
import unnamed.HeldViewHolder;
import unnamed.ImpressionSource;
import unnamed.InputAction;
import unnamed.ItemAdapter;
import unnamed.ItemBinder;
import unnamed.ItemValueResolver;
import unnamed.IterablesUtil;
import unnamed.ListAdapterController;
import unnamed.MapUtils;
import unnamed.ModuleResponse;
import unnamed.ObjectInput2;
import unnamed.ObjectOutput2;
import unnamed.PageData;
import unnamed.PageIdSet;
import unnamed.Preconditions2;
import unnamed.Result8;
import unnamed.SerializableRecord3;
import unnamed.SetBuilder;
import unnamed.StateNotifier;
import unnamed.TaskContext;
import unnamed.TextViewBinder;
import unnamed.TypeRegistry;
import unnamed.UiLink;
import unnamed.UserListView;
import unnamed.UserRecommendationsFilter;
import unnamed.ViewHost;
import unnamed.ViewLifecycle2;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A view host to display the user recommendations
 */
@ViewHost
public class UserRecommendationsListViewHost extends BaseViewHost {
  private final TaskContext contextProvider;
  private final CompositeDisposable disposables;
  private final UserListView listView;
  private final BaseItemListAdapter<RecommendationItem> itemsRelay;
  private final ListAdapterController itemAdapter;
  private final RecommendationsStore store;
  private final Disposable storeSubscription;
  private final Disposable selectionSubscription;
  private final DataSource<JsonFetchUserRecommendationsRequestInput, Result8<ModuleResponse, EntityList>> fetchService;

  private final PageData pageData;

  /**
   * True until the first request starts, so the first idle scroll at the end may fetch.
   */
  boolean needsInitialLoad = true;

  /**
   * Set on every selection emission and cleared when a request starts, so a selection change
   * allows another fetch.
   */
  boolean usersLoaded = false;

  /**
   * True after a fetch returned a module with users, false after one with none; a failed result
   * leaves it unchanged.
   */
  boolean shouldRefresh = false;

  /**
   * Set in requestNextPage and cleared by onRecommendationsFetched whether or not the result
   * succeeded.
   */
  boolean fetchInProgress = false;

  Set<Long> seenUserIds = new HashSet<>();

  /**
   * Visible time per user, keyed by the user id as a decimal string and sent as countsByKey.
   */
  Map<String,Integer> viewDurations = new HashMap<>();

  public UserRecommendationsListViewHost(ViewLifecycle2 lifecycle,
      StateNotifier stateNotifier,
      SerializableRecord3 model, RecommendationsStore store, UserListView listView,
      NavigationHandler navigationHandler,
      BaseItemListAdapter<RecommendationItem> itemsRelay,
      BackButtonController backButtonController, ItemValueResolver itemValueResolver,
      TextViewBinder textViewBinder, OcfEventReporter eventReporter,
      TaskContext contextProvider, CompletableAction resultEmitter,
      ItemAdapter<RecommendationItem> itemListAdapter,
      ImpressionSource<RecommendationItem> recommendationItemInteractionSource,
      ListAdapterController itemAdapter,
      DataSource<JsonFetchUserRecommendationsRequestInput, Result8<ModuleResponse, EntityList>> fetchService) {
    super(lifecycle, itemValueResolver, textViewBinder, eventReporter, model, navigationHandler,
        listView, backButtonController);

    bindHeldView(listView.getHeldView());

    this.contextProvider = contextProvider;
    this.itemsRelay = itemsRelay;
    this.itemAdapter = itemAdapter;
    this.disposables = new CompositeDisposable();
    this.store = store;
    this.fetchService = fetchService;
    this.pageData = (PageData) model;
    // Must come before the snapshotChanges subscription below, because building a snapshot reads
    // the store's pageData.
    this.store.setPageData(pageData);

    recommendationItemInteractionSource.events().subscribe(new ForwardingObserver<ImpressionSource.ImpressionEvent<RecommendationItem>>() {
      @Override
      public void onNext(ImpressionSource.ImpressionEvent<RecommendationItem> next) {
        RecommendationItem item = next.item;
        if (item instanceof UserItem) {
          String key = Long.toString(((UserItem) item).user.user.id);
          // Durations add up across repeated impressions of the same user; for example, 300
          // followed by 200 stores 500. The long difference is narrowed to int.
          int duration = (int) (next.end - next.start);
          Integer existing = viewDurations.get(key);

          if (existing == null) {
            viewDurations.put(key, duration);
          } else {
            viewDurations.put(key, duration + existing);
          }
        }
      }
    });

    itemListAdapter.setStableIds(true);
    this.listView = listView;
    listView.setAdapter(itemListAdapter);

    listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);

        itemAdapter.onScrollStateChanged(newState);

        // State 0 is RecyclerView's idle state, so this runs only once scrolling stops at the end.
        // When no fetch is allowed and none is running, a leftover loading item is removed.
        if (newState == 0 && listView.isAtEnd()) {
          if (shouldFetchMore()) {
            // paginate
            requestNextPage();
          } else if (containsLoadingItem() && !fetchInProgress) {
            showDefaultItems();
          }
        }
      }
    });

    itemListAdapter.setItemBinder(new ItemBinder<RecommendationItem>() {
      @Override
      public void bind(BaseItemBinder2<? extends RecommendationItem, HeldViewHolder> baseItemBinder, HeldViewHolder holder, RecommendationItem item) {
        // Rows are styled by the item's position, so the 0, 1 and 2 from
        // RecommendationItemsBuilder choose the style.
        if (holder.getHeldView() instanceof GroupedRowView) {
          ((GroupedRowView)holder.getHeldView()).setStyle(item.position);
        }

        if (item instanceof UserItem) {
          UserItem userItem = (UserItem)item;
          itemAdapter.onItemBound(holder.getHeldView(), userItem);
          // A user counts as seen once its row is bound; users whose rows are never bound are not
          // reported.
          seenUserIds.add(userItem.user.user.id);
        }
      }
    });

    // BehaviorSubject replays its latest value, so this immediately renders the modules seeded by
    // setPageData.
    storeSubscription = store.snapshotChanges()
        .subscribe(this::publishItems);

    // The replayed seed selection sets the footer and usersLoaded right away.
    selectionSubscription= store.selectedUserIdsChanges().subscribe((ids) -> {
      onUserIdsChanged(listView, navigationHandler, ids);
    });

    resultEmitter.onCompleteRun(disposables::dispose);

    stateNotifier.emitValue(this);
  }

  private boolean isSingleColumn() {
    return pageData.layoutType == 1;
  }

  private void publishItems(RecommendationsStore.ItemsSnapshot recommendationList) throws Exception {
    itemsRelay.post(new Event<>(recommendationList.items));
  }

  private void onFooterClicked(NavigationHandler navigationHandler, View view) {

    itemAdapter.recordInteraction(Clock3.now(), true);

    InputAction actionInput = new InputAction(Preconditions2.checkNotNull(pageData.getUiLink()),
        createInputData());
    navigationHandler.navigateTo(actionInput);
  }

  private void onUserIdsChanged(UserListView itemView, NavigationHandler navigationHandler, Set<Long> ids) throws Exception {
    // The footer is enabled once the selection reaches minimumUserCount; for example, 3 selected
    // with a minimum of 3 enables it, and 2 does not.
    boolean enabled = ids.size() >= pageData.minimumUserCount;
    itemView.setFooter(enabled, buildFooterText(enabled, ids.size(), pageData),
        view -> onFooterClicked(navigationHandler, view));

    usersLoaded = true;

    addLoadingFooter();
  }

  /**
   * A success with a module that has users is merged into the store, whose emission rebuilds the
   * list. A success without one clears shouldRefresh and strips loading items from the shown list.
   */
  private void onRecommendationsFetched(Result8<ModuleResponse,EntityList> value) throws Exception {
    if (value.isSuccess()) {
      ModuleResponse response = value.getValue();
      if (Preconditions2.allNonNull(response.module) && !CollectionChecks.isNullOrEmpty(response.module.users)) {
        store.addOrMergeModule(response.module, response.merge);
        shouldRefresh = true;
      } else {
        shouldRefresh = false;
        showDefaultItems();
      }
    }

    fetchInProgress = false;
  }

  private void showDefaultItems() {
    itemsRelay.post(new Event<>(
        IterablesUtil.filter(itemsRelay.getItems(), ContentFilter.INSTANCE).toList()));
  }

  private boolean shouldFetchMore() {
    // After a request starts, needsInitialLoad and usersLoaded are false. Another fetch therefore
    // needs a non-empty result or a fresh selection emission, and never while one is running.
    return pageData.layoutType == 1 && (needsInitialLoad || shouldRefresh || usersLoaded) && !fetchInProgress;
  }

  private boolean containsLoadingItem() {
    if (itemsRelay.hasItems()) {
      return IterablesUtil.anyMatch(itemsRelay.getItems(), UserRecommendationsFilter.INSTANCE);
    }

    return false;
  }

  private void addLoadingFooter() {
    // Edits the list currently held by itemsRelay rather than rebuilding it from the store.
    if (!containsLoadingItem() && isSingleColumn()) {
      unnamed.Builder items = ActionList.create()
          .addAll(itemsRelay.getItems())
          .add(new LoadingItem.Builder()
              .build());

      itemsRelay.post(new Event<>((Iterable) items.build()));
    }
  }

  private void requestNextPage() {
    // The flags are reset only after the footer is added. shouldFetchMore then stays false until a
    // response clears fetchInProgress.
    addLoadingFooter();
    needsInitialLoad = false;
    usersLoaded = false;
    fetchInProgress = true;

    // The current selection is sent as follows and layoutType as location; adding the subscription
    // to disposables ends it with the screen.
    disposables.add(fetchService.fetch(new JsonFetchUserRecommendationsRequestInput()
        .setSubtaskId(contextProvider.getCurrentSubtask().id)
        .setFlowToken(contextProvider.getTask().flowToken)
        .setFollows(ActionList.fromSet(store.getSelectedUserIds()))
        .setLocation(pageData.layoutType))
        .subscribe(this::onRecommendationsFetched));
  }

  /**
   * Text is chosen in this order: formatted footerParts, then the enough or not-enough text that
   * matches the enabled state, then the UiLink's own text. The UiLink is checked even when its
   * text goes unused.
   */
  private CharSequence buildFooterText(boolean isEnabled, int userCount, PageData pageData) {
    UiLink uiLink = Preconditions2.checkNotNull(pageData.getUiLink());

    if (!CollectionChecks.isNullOrEmpty(pageData.footerParts)) {
      return formatFooterParts(pageData.footerParts, userCount, uiLink.text);
    }

    if (isEnabled && !MapUtils.isNullOrEmpty(pageData.enoughUsersText)) {
      return textFormatter.format(pageData.enoughUsersText);
    } if (!isEnabled && !MapUtils.isNullOrEmpty(pageData.notEnoughUsersText)) {
      return textFormatter.format(pageData.notEnoughUsersText);
    }

    return Preconditions2.checkNotNull(uiLink.text);
  }

  @Override
  public void onResume() {
    super.onResume();
    // itemAdapter runs between onResume and onPause; onPause records a final interaction at the
    // current time before stopping it.
    itemAdapter.start(listView.getAdapterState());
  }

  @Override
  public void onPause() {
    itemAdapter.recordInteraction(Clock3.now(), true);
    itemAdapter.stop();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    storeSubscription.dispose();
    selectionSubscription.dispose();
    disposables.dispose();
    super.onDestroy();
  }

  @Override
  public TypeRegistry createInputData() {
    // Sends the selection as listIds, the bound user ids as userIds and the accumulated view
    // durations as countsByKey.
    PageIdSet.Builder builder = new PageIdSet.Builder().setListIds(SetBuilder.copyOf(store.getSelectedUserIds()))
        .setUserIds(seenUserIds).setCountsByKey(viewDurations);
    return builder.build();
  }

  public static boolean isLoadingEntry(RecommendationItem item) {
    return isLoadingItem(item);
  }

  public static boolean isContentItem(RecommendationItem item) {
    return isNotLoadingItem(item);
  }

  private static boolean isLoadingItem(RecommendationItem item) {
    return item instanceof LoadingItem;
  }

  private static boolean isNotLoadingItem(RecommendationItem item) {
    return !(item instanceof LoadingItem);
  }

  /**
   * Writes the four flags, then seenUserIds and viewDurations, after the base state;
   * deserializeValue reads them back in the same order, so the two methods must change together.
   */
  @AutoSaveState
  public static class SavedState<OBJ extends UserRecommendationsListViewHost> extends ParcelableState<OBJ> {

public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    protected SavedState(Parcel parcel) {
      super(parcel);
    }

    public SavedState(OBJ host) {
      super(host);
    }

    @Override
    protected OBJ deserializeValue(ObjectInput2 input, OBJ obj) throws IOException, ClassNotFoundException {
      OBJ host = super.deserializeValue(input, obj);
      host.needsInitialLoad = input.readBoolean();
      host.usersLoaded = input.readBoolean();
      host.shouldRefresh = input.readBoolean();
      // A pending fetch does not survive recreation, so the stored value is read and discarded.
      input.readBoolean();
      host.fetchInProgress = false;
      host.seenUserIds = input.readValue(CachedLookupTables.getIdSet());
      host.viewDurations = input.readValue(CachedLookupTables.getNameToCodeMap());
      return host;
    }

    @Override
    protected void serializeValue(ObjectOutput2 output, OBJ host) throws IOException {
      super.serializeValue(output, host);
      output.writeBoolean(host.needsInitialLoad);
      output.writeBoolean(host.usersLoaded);
      output.writeBoolean(host.shouldRefresh);
      output.writeBoolean(host.fetchInProgress);
      output.writeValue(host.seenUserIds, CachedLookupTables.getIdSet());
      output.writeValue(host.viewDurations, CachedLookupTables.getNameToCodeMap());
    }
  }
}
