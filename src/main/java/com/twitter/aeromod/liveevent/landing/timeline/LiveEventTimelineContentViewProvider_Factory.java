/*
 * Assembles a LiveEventTimelineFragment from twenty-two dependencies, each held in its own
 * Provider4 field. get() asks every field for its value and hands the results, in declaration
 * order, to the static newInstance, which forwards them unchanged to the fragment constructor.
 * Many field names do not match their types: adapterProvider yields a TimelineIdentifier,
 * layoutProvider a FollowManager and dataProvider a LiveEventTimelineTracker. The type, not the
 * name, tells which constructor slot a field fills. Apart from the provider fields, nothing is
 * kept between calls, so each get() builds a separate fragment.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import android.content.Context;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.ActivityResult;
import unnamed.EventSource;
import unnamed.DmSearchAdapterSpec;
import unnamed.FollowManager;
import unnamed.InlineDismissController;
import unnamed.ItemActionListener;
import unnamed.LiveEventPresenter2;
import unnamed.LiveEventScribeUtil;
import unnamed.LiveEventTimelineCountProvider;
import unnamed.LiveEventTimelineFragment;
import unnamed.LiveEventTimelineSwipeHelper;
import unnamed.LiveEventTimelineTracker;
import unnamed.LingerImpressionHelper;
import unnamed.ListenerList;
import unnamed.MediaPrefetcher;
import unnamed.PinnedHeaderAdapter;
import javax.inject.Provider;
import unnamed.ScribeAssociation2;
import unnamed.TimelineDependencies;
import unnamed.TimelineFragmentArgs;
import unnamed.TimelineIdentifier;
import unnamed.TimelineItem6;
import unnamed.TimelineItemScribeReporter;
import unnamed.TimelineViewportTracker;
import unnamed.Tweet2;
import unnamed.Provider4;

public final class LiveEventTimelineContentViewProvider_Factory implements Provider<LiveEventTimelineFragment> {
  private Provider4<TimelineDependencies> tweetDataProvider;

  private Provider4<TimelineIdentifier> adapterProvider;

  private Provider4<TimelineFragmentArgs> sectionProvider;

  /**
   * This provider is typed on Tweet2, while item, itemSubject and source below are typed on
   * TimelineItem6, so their generic arguments must stay as the constructor expects.
   */
  private Provider4<ItemActionListener<Tweet2>> eventSubjectProvider;

  private Provider4<LingerImpressionHelper<TimelineItem6>> itemProvider;

  private Provider4<FollowManager> layoutProvider;

  private Provider4<InlineDismissController> iconProvider;

  private Provider4<ListenerList<TimelineItem6>> itemSubjectProvider;

  /**
   * The Context reaches the fragment only as the ninth constructor argument. The factory itself
   * never uses it.
   */
  private Provider4<Context> contextProvider;

  private Provider4<MediaPrefetcher> resourceProvider;

  private Provider4<TimelineItemScribeReporter> stateProvider;

  private Provider4<PinnedHeaderAdapter> listenerProvider;

  private Provider4<DmSearchAdapterSpec<TimelineItem6>> sourceProvider;

  private Provider4<EventSource<ActivityResult>> viewProvider;

  private Provider4<TimelineViewportTracker> styleProvider;

  private Provider4<ScribeAssociation2> refreshProvider;

  private Provider4<LiveEventScribeLogger> scribeProvider;

  private Provider4<LiveEventPresenter2> presenterProvider;

  private Provider4<LiveEventTimelineSwipeHelper> controllerProvider;

  private Provider4<LiveEventScribeUtil> scribeUtilProvider;

  private Provider4<LiveEventTimelineTracker> dataProvider;

  private Provider4<LiveEventTimelineCountProvider> countProvider;

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order written,
   * from tweetDataProvider to countProvider. If one provider throws, the later ones are never
   * queried and no fragment is constructed.
   */
  @Override
  public LiveEventTimelineFragment get() {
    return newInstance(tweetDataProvider.get(), adapterProvider.get(), sectionProvider.get(), eventSubjectProvider.get(), itemProvider.get(), layoutProvider.get(), iconProvider.get(), itemSubjectProvider.get(), contextProvider.get(), resourceProvider.get(), stateProvider.get(), listenerProvider.get(), sourceProvider.get(), viewProvider.get(), styleProvider.get(), refreshProvider.get(), scribeProvider.get(), presenterProvider.get(), controllerProvider.get(), scribeUtilProvider.get(), dataProvider.get(), countProvider.get());
  }

  /**
   * Here countProvider is the LiveEventTimelineCountProvider instance itself. In this static
   * method it has nothing to do with the field of the same name.
   */
  public static LiveEventTimelineFragment newInstance(TimelineDependencies tweetData,
      TimelineIdentifier adapter, TimelineFragmentArgs section,
      ItemActionListener<Tweet2> eventSubject,
      LingerImpressionHelper<TimelineItem6> item, FollowManager layout,
      InlineDismissController icon, ListenerList<TimelineItem6> itemSubject, Context context,
      MediaPrefetcher resource, TimelineItemScribeReporter state,
      PinnedHeaderAdapter listener, DmSearchAdapterSpec<TimelineItem6> source,
      EventSource<ActivityResult> view, TimelineViewportTracker style,
      ScribeAssociation2 refresh, LiveEventScribeLogger scribe,
      LiveEventPresenter2 presenter, LiveEventTimelineSwipeHelper controller,
      LiveEventScribeUtil scribeUtil, LiveEventTimelineTracker data,
      LiveEventTimelineCountProvider countProvider) {
    // newInstance does no checks, so whatever the providers returned, null included, reaches the
    // constructor exactly in the order received.
    return new LiveEventTimelineFragment(tweetData, adapter, section, eventSubject, item, layout, icon, itemSubject, context, resource, state, listener, source, view, style, refresh, scribe, presenter, controller, scribeUtil, data, countProvider);
  }
}
