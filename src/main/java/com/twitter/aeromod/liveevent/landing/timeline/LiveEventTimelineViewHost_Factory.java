/*
 * Assembles a LiveEventTimelineViewHost from fourteen collaborators, among them the view holder,
 * the timeline presenter, the refresh presenter, the pager adapter, the scroll-to-top handler, the
 * scroll controller and the count provider. get() draws one value from each Provider4 field and
 * passes all of them, in a fixed order, through the static newInstance to the constructor. Several
 * field names differ from their types, so follow the types when tracing a slot.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import com.twitter.aeromod.liveevent.landing.refresh.LiveEventRefreshPresenter;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.HeaderFeatures;
import unnamed.HashtagEventSubject;
import unnamed.LiveEventFragmentPagerAdapter;
import unnamed.LiveEventTimelineCountProvider;
import unnamed.LiveEventTimelinePresenter;
import unnamed.LiveEventTimelineRenderer;
import unnamed.LiveEventTimelineScrollToTopHandler;
import unnamed.LiveEventTimelineViewHolder;
import unnamed.LiveEventTimelineViewHost;
import unnamed.PageInfo;
import unnamed.PageSource;
import javax.inject.Provider;
import unnamed.Provider4;
import unnamed.StateNotifier;
import unnamed.TopScrollableController;
import unnamed.ViewLifecycle2;

public final class LiveEventTimelineViewHost_Factory implements Provider<LiveEventTimelineViewHost> {
  private Provider4<ViewLifecycle2> hostProvider;

  /**
   * This field yields a StateNotifier, not a renderer. The actual LiveEventTimelineRenderer comes
   * from reporterProvider further down.
   */
  private Provider4<StateNotifier> rendererProvider;

  private Provider4<LiveEventTimelineViewHolder> viewHolderProvider;

  private Provider4<LiveEventTimelinePresenter> presenterProvider;

  /**
   * It supplies a PageSource of PageInfo, passed as the fifth constructor argument under the name
   * action.
   */
  private Provider4<PageSource<PageInfo>> actionProvider;

  private Provider4<LiveEventScribeLogger> scribeProvider;

  private Provider4<LiveEventRefreshPresenter> refreshProvider;

  private Provider4<LiveEventFragmentPagerAdapter> pagerAdapterProvider;

  private Provider4<HashtagEventSubject> navigatorProvider;

  private Provider4<LiveEventTimelineScrollToTopHandler> scrollHandlerProvider;

  /**
   * Despite its name, this supplies the LiveEventTimelineRenderer. It becomes the eleventh
   * argument to newInstance.
   */
  private Provider4<LiveEventTimelineRenderer> reporterProvider;

  private Provider4<TopScrollableController> scrollControllerProvider;

  private Provider4<LiveEventTimelineCountProvider> countProvider;

  private Provider4<HeaderFeatures> eventProvider;

  /**
   * Arguments are evaluated left to right, so hostProvider is queried first and eventProvider
   * last. An exception from any provider ends the call with no host created.
   */
  @Override
  public LiveEventTimelineViewHost get() {
    return newInstance(hostProvider.get(), rendererProvider.get(), viewHolderProvider.get(), presenterProvider.get(), actionProvider.get(), scribeProvider.get(), refreshProvider.get(), pagerAdapterProvider.get(), navigatorProvider.get(), scrollHandlerProvider.get(), reporterProvider.get(), scrollControllerProvider.get(), countProvider.get(), eventProvider.get());
  }

  /**
   * The parameter names carry the same mismatch as the fields: count is the
   * LiveEventTimelineCountProvider and event is the HeaderFeatures. All values reach the
   * constructor unchanged and in this order.
   */
  public static LiveEventTimelineViewHost newInstance(ViewLifecycle2 host,
      StateNotifier renderer, LiveEventTimelineViewHolder viewHolder,
      LiveEventTimelinePresenter presenter, PageSource<PageInfo> action,
      LiveEventScribeLogger scribe, LiveEventRefreshPresenter refresh,
      LiveEventFragmentPagerAdapter pagerAdapter, HashtagEventSubject navigator,
      LiveEventTimelineScrollToTopHandler scrollHandler,
      LiveEventTimelineRenderer reporter,
      TopScrollableController scrollController, LiveEventTimelineCountProvider count,
      HeaderFeatures event) {
    return new LiveEventTimelineViewHost(host, renderer, viewHolder, presenter, action, scribe, refresh, pagerAdapter, navigator, scrollHandler, reporter, scrollController, count, event);
  }
}
