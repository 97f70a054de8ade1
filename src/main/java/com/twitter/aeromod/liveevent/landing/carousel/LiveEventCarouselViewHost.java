/*
 * Hosts the horizontal live-event carousel. Metadata snapshots go to the presenter, which calls
 * back showItems or hide on this host. showItems makes the lazily inflated RecyclerView visible,
 * pushes the items into the data source and subscribes to the dispatcher's item changes. Each
 * change refreshes the adapter; a present item turns into a CarouselState, which scrolls that item
 * into view when it is off screen and logs its position. The subscription is held in disposables
 * and disposed when the injected CompletableAction completes.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.twitter.aeromod.liveevent.landing.LiveEventAppBarLayoutBehavior;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import java.util.List;

import unnamed.AndroidIds;
import unnamed.BaseViewHolder2;
import unnamed.CarouselItemDispatcher;
import unnamed.CarouselState;
import unnamed.CompletableAction;
import unnamed.DisposableHolder;
import unnamed.ErrorReporter;
import unnamed.Event;
import unnamed.ItemAdapter;
import unnamed.ItemChangeListener3;
import unnamed.LazyView2;
import unnamed.MediaItem;
import unnamed.MetadataSnapshot;
import unnamed.MetadataSnapshotListener;
import unnamed.NullableOptional;
import unnamed.ObjectUtils;
import javax.inject.Provider;
import unnamed.StateProvider4;
import unnamed.ViewDelegateBase;
import unnamed.ViewLifecycle2;

public class LiveEventCarouselViewHost extends ViewDelegateBase implements LiveEventCarouselPresenter.PresenterView, MetadataSnapshotListener {
  private final Provider<ItemAdapter<MediaItem>> adapterProvider;

  private final Provider<StateProvider4<MediaItem>> dataSourceProvider;

  private final CarouselItemDispatcher lifecycle;

  private final LiveEventScribeLogger scribeLogger;

  private final DisposableHolder disposables = new DisposableHolder();

  private final ViewHolder viewHolder;

  private final LiveEventCarouselPresenter presenter;

  /**
   * Item count from the last impression event, starting at 0, so the first non-empty event also
   * logs a count change.
   */
  private int lastItemCount;

  public LiveEventCarouselViewHost(ViewLifecycle2 hostContext, ViewHolder viewHolder,
      LiveEventCarouselPresenter presenter, CarouselItemDispatcher lifecycle,
      LiveEventScribeLogger scribeLogger, Provider<StateProvider4<MediaItem>> dataSourceProvider,
      Provider<ItemAdapter<MediaItem>> adapterProvider, CompletableAction disposable) {
    super(hostContext);
    this.viewHolder = viewHolder;
    this.dataSourceProvider = dataSourceProvider;
    this.presenter = presenter;
    // Registering here means the presenter's showItems and hide calls reach this host from
    // construction onward.
    this.presenter.setListener(this);
    this.adapterProvider = adapterProvider;
    this.lifecycle = lifecycle;
    this.scribeLogger = scribeLogger;

    // Ties subscription cleanup to the completion of the injected action, not to hide(), so a
    // hidden carousel keeps its subscription.
    disposable.onCompleteRun(this::disposeSubscriptions);
  }

  private void disposeSubscriptions() {
    disposables.dispose();
  }

  private void onRefreshRequested(NullableOptional refresher) throws Exception {
    requestNextPage();
  }

  /**
   * Ignores its argument; the stream is let through only while the current data source reports it
   * is populated.
   */
  private boolean hasItems(NullableOptional refresher) throws Exception {
    return dataSourceProvider.get().isPopulated();
  }

  private CarouselState toImpressionEvent(MediaItem state)
          throws Exception {
    return CarouselState.Companion.of(state, dataSourceProvider.get());
  }

  /**
   * Logs the position on every event but logs a count change only when the size differs. Sizes 5,
   * 5, 7 log the change on the first event (0 to 5) and the third, not the second.
   */
  private void reportImpressions(CarouselState event) {
    scribeLogger.logCarouselPosition(event.getCurrentIndex(), event.getItemsExtended().getSize());
    if (lastItemCount != event.getItemsExtended().getSize()) {
      scribeLogger.logCarouselItemCountChanged();
      lastItemCount = event.getItemsExtended().getSize();
    }
  }

  private void onItemVisible(CarouselState event) {
    int index = event.getCurrentIndex();
    // An index of -1 means no position, so scrolling is skipped, but the impression is still
    // reported.
    if (index != -1 && viewHolder.isPositionOffscreen(index)) {
      viewHolder.scheduleScrollTo(index);
    }
    reportImpressions(event);
  }

  private void requestNextPage() {
    adapterProvider.get().refreshItems();
  }

  @Override
  public void showItems(List<MediaItem> mediaItemList) {
    viewHolder.show();

    dataSourceProvider.get().setItems(new Event<>(mediaItemList));

    // doOnNext comes before the filters, so every emission refreshes the adapter, including empty
    // optionals and those arriving before the data source is populated. Only present items with a
    // populated source become CarouselState events. Errors go to ErrorReporter instead of crashing
    // the stream.
    disposables.replace(lifecycle.itemChanges().doOnNext(this::onRefreshRequested).filter(NullableOptional::isPresent).filter((refresher) -> hasItems((NullableOptional) refresher)).map(NullableOptional::get).map((state) -> toImpressionEvent((MediaItem) state)).subscribe((event) -> onItemVisible(event), ErrorReporter::report));
  }

  @Override
  public void onMetadataSnapshot(MetadataSnapshot state) {
    // The presenter calls back showItems or hide on this host, depending on how many items pass
    // its filter and on the feature switch.
    presenter.updateItems(state.recommendations);
  }

  @Override
  public void hide() {
    viewHolder.hide();
  }

  /**
   * Owns the carousel's ViewStub. recyclerView and layoutManager stay null until the stub
   * inflates, and scheduleScrollTo and isPositionOffscreen check for that.
   */
  public static class ViewHolder extends BaseViewHolder2 {
    private final LazyView2<RecyclerView> recyclerViewStub;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    ViewHolder(View view, Provider<ItemAdapter<MediaItem>> adapterProvider,
        Provider<LiveEventScribeClient> viewAdapterProvider,
        LiveEventAppBarLayoutBehavior appBarBehaviorProvider) {
      super(view.findViewById(AndroidIds.carouselStub));
      ViewStub recyclerViewStub = (ViewStub) ObjectUtils.cast(getHeldView());
      this.recyclerViewStub = new LazyView2<>(recyclerViewStub);
      // The RecyclerView is set up only when the stub inflates, which happens on the first show,
      // so the adapter and the scribe client are not fetched before that.
      recyclerViewStub.setOnInflateListener((stub, inflated) -> onStubInflated(appBarBehaviorProvider, adapterProvider, viewAdapterProvider, stub, inflated));
    }

    private RecyclerView.SmoothScroller buildSmoothScroller(int position) {
      // These are the target's distances to findFirstCompletelyVisibleItemPosition() and findLastCompletelyVisibleItemPosition(). For example, target 10 with values 4
      // and 7 gives 6 and 3.
      int firstDistance = Math.abs(position - this.layoutManager.findFirstCompletelyVisibleItemPosition());
      int lastDistance = Math.abs(position - this.layoutManager.findLastCompletelyVisibleItemPosition());
      RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(getHeldView().getContext()) {
        // Snap to the start or end depending on which visible edge is closer to the target.
        @Override
        protected int getVerticalSnapPreference() {
          // Equal distances pick 1, the end; -1 and 1 are the LinearSmoothScroller snap-to-start
          // and snap-to-end values.
          return firstDistance < lastDistance ? -1 : 1;
        }
      };
      scroller.setTargetPosition(position);
      return scroller;
    }

    private void onStubInflated(LiveEventAppBarLayoutBehavior appBarBehaviorProvider,
        Provider<ItemAdapter<MediaItem>> adapterProvider,
        Provider<LiveEventScribeClient> viewAdapterProvider, ViewStub stub, View view) {
      Context context = view.getContext();
      recyclerView = (RecyclerView) ObjectUtils.cast(view);
      // The app bar behavior is given the RecyclerView to follow its scrolling.
      appBarBehaviorProvider.attachScrollingView(recyclerView);
      // Items run left to right in adapter order, since reverse layout is false.
      layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
      recyclerView.setLayoutManager(layoutManager);
      ItemAdapter itemAdapter = (ItemAdapter) adapterProvider.get();
      recyclerView.setAdapter(itemAdapter);
      // The scribe client is registered as the adapter's item change listener, which puts it on
      // the adapter's change path.
      itemAdapter.addItemChangeListener((ItemChangeListener3) viewAdapterProvider.get());
      // Nested scrolling is off, so horizontal swipes in the carousel are not passed to the
      // enclosing scrolling parent.
      recyclerView.setNestedScrollingEnabled(false);
    }

    private void smoothScrollTo(int position) {
      layoutManager.startSmoothScroll(buildSmoothScroller(position));
    }

    void hide() {
      recyclerViewStub.setVisibility2(View.GONE);
    }

    void scheduleScrollTo(int position) {
      // Before the stub inflates there is nothing to scroll, so the request is dropped instead of
      // queued.
      if (layoutManager != null && this.recyclerView != null) {
        // Posting defers the smooth scroll to a later main-thread message, after the current
        // layout work, so the visible positions read in buildSmoothScroller are current.
        this.recyclerView.post(()-> smoothScrollTo(position));
      }
    }

    boolean isPositionOffscreen(int index) {
      if (layoutManager != null) {
        int firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastIndex = layoutManager.findLastCompletelyVisibleItemPosition();
        // With items 3 through 6 fully visible, index 8 or 1 is off screen and 5 is not. If no
        // item is fully visible, both ends are -1, so any index of 0 or more counts as off screen.
        return index < firstIndex || index > lastIndex;
      }
      // Before inflation nothing counts as off screen, so onItemVisible never tries to scroll.
      return false;
    }

    void show() {
      recyclerViewStub.setVisibility2(View.VISIBLE);
    }
  }
}
