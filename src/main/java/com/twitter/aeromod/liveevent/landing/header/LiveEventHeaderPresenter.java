/*
 * Turns a carousel item into MetadataSnapshot callbacks for one listener. bind either starts an
 * asynchronous mapping whose results reach the listener, or emits a snapshot built directly from
 * the item. setListener must run before bind. reset is hooked to the CompletableAction at
 * construction; it restores the default listener and disposes the held subscription.
 */
package com.twitter.aeromod.liveevent.landing.header;

import unnamed.CarouselItem;
import unnamed.CarouselItemMapper;
import unnamed.CompletableAction;
import unnamed.DisposableHolder;
import unnamed.ErrorReporter;
import unnamed.HeaderActions;
import unnamed.MetadataResolver;
import unnamed.MetadataSnapshot;
import unnamed.NullableOptional;
import unnamed.Scheduler;

public class LiveEventHeaderPresenter {

  private Listener listener;

  private final DisposableHolder subscriptions = new DisposableHolder();
  private final Scheduler scrollEvents;
  private final CarouselItemMapper dataSource;
  private final Scheduler heroEvents;

  public LiveEventHeaderPresenter(
      CarouselItemMapper dataSource,
      Scheduler scrollEvents,
      Scheduler heroEvents,
      CompletableAction completable) {
    this.scrollEvents = scrollEvents;
    this.dataSource = dataSource;
    this.heroEvents = heroEvents;

    // Runs reset once the given action completes, which ends any pending mapping without an extra
    // call from the owner.
    completable.onCompleteRun(this::reset);
  }

  void reset() {
    this.listener = Listener.DEFAULT;
    subscriptions.dispose();
  }

  void setListener(Listener listener) {
    this.listener = listener;
  }

  void bind(CarouselItem carouselItem) {
    final NullableOptional metaDataOptional = MetadataResolver.resolve(carouselItem);

    // Map asynchronously only when there is something to resolve; otherwise emit a snapshot right away.
    if (!carouselItem.entries.isEmpty() && !metaDataOptional.isEmpty()) {
      // The method reference captures the listener current at this call, so a later setListener
      // does not redirect a mapping already started.
      subscriptions.replace(
          dataSource
              .mapCarouselItem(carouselItem, metaDataOptional)
              .a0(scrollEvents)
              .O(heroEvents)
              .Y(listener::onAction, ErrorReporter::report));
    } else {
      listener.onAction(new MetadataSnapshot.Builder(carouselItem).build());
    }
  }

  public interface Listener {

    Listener DEFAULT = HeaderActions::bindHeader;

    void onAction(MetadataSnapshot snapshot);
  }
}
