/*
 * Static providers that each forward to one default method of
 * TweetReactionTimelineObjectGraph.TimelineDefaults. Every method creates a new proxy of that
 * interface, passes it with its own arguments to the same-named DefaultImpls method, and returns
 * the result unchanged. Together they supply the view binder, view model, timeline args, item
 * subject and item source. provideTimelineCombined takes the subject and source from two of the
 * others, together with a completable.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.reactions.detail.pager.di.TweetReactionTimelineObjectGraph;

/**
 * Provides the concrete timeline types and mappers which are used by
 * {@link TweetReactionTimelineObjectGraph}
 *
 */
public final class TweetReactionTimelineProviders {

    /**
     * Carries a DelegateBinderKey made of the WeaverViewDelegateBinder class and the name
     * TweetReactionTimeline. The view host args go straight to the default method.
     */
    @DelegateBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "TweetReactionTimeline")
    public static ViewBinder7<?, ?> provideViewDelegateBinder(ReactionTimelineViewDelegate.Args viewHostArgs) {
        // The proxy is only the receiver that the static DefaultImpls method takes; a new one is
        // made on each call here and in every method below.
        ProxyFactory<TweetReactionTimelineObjectGraph.TimelineDefaults> delegateProxyFactory = ProxyFactory.createProxy(TweetReactionTimelineObjectGraph.TimelineDefaults.class);
        ViewBinder7<?, ?> viewDelegateBinder = TweetReactionTimelineObjectGraph.TimelineDefaults.DefaultImpls.provideViewDelegateBinder(delegateProxyFactory, viewHostArgs);
        return viewDelegateBinder;
    }

    /**
     * Takes no arguments, so the view model comes entirely from the default method.
     */
    public static AuthSettingsHolder provideTimelineViewModel() {
        ProxyFactory<TweetReactionTimelineObjectGraph.TimelineDefaults> delegateProxyFactory = ProxyFactory.createProxy(TweetReactionTimelineObjectGraph.TimelineDefaults.class);
        AuthSettingsHolder viewModel = TweetReactionTimelineObjectGraph.TimelineDefaults.DefaultImpls.provideTimelineViewModel(delegateProxyFactory);
        return viewModel;
    }

    public static TweetReactionTimeline provideTimelineArgs(ActivityArgs activityArgs) {
        ProxyFactory<TweetReactionTimelineObjectGraph.TimelineDefaults> delegateProxyFactory = ProxyFactory.createProxy(TweetReactionTimelineObjectGraph.TimelineDefaults.class);
        // Derives the timeline args from the activity args alone.
        TweetReactionTimeline timelineArgs = TweetReactionTimelineObjectGraph.TimelineDefaults.DefaultImpls.provideTimelineArgs(delegateProxyFactory, activityArgs);
        return timelineArgs;
    }

    /**
     * Returns the StateProvider4 type that provideTimelineCombined takes as its first argument.
     */
    public static StateProvider4<ReactionTimelineItem> provideTimelineItemsSubject() {
        ProxyFactory<TweetReactionTimelineObjectGraph.TimelineDefaults> delegateProxyFactory = ProxyFactory.createProxy(TweetReactionTimelineObjectGraph.TimelineDefaults.class);
        StateProvider4<ReactionTimelineItem> timelineItemsSubject = TweetReactionTimelineObjectGraph.TimelineDefaults.DefaultImpls.provideTimelineItemsSubject(delegateProxyFactory);
        return timelineItemsSubject;
    }

    /**
     * Passes the item source to the default method and returns the DmSearchAdapterSpec type that
     * provideTimelineCombined takes as its second argument.
     */
    public static DmSearchAdapterSpec<ReactionTimelineItem> provideTimelineItemsObservable(ReactionTimelineItemSource impl) {
        ProxyFactory<TweetReactionTimelineObjectGraph.TimelineDefaults> delegateProxyFactory = ProxyFactory.createProxy(TweetReactionTimelineObjectGraph.TimelineDefaults.class);
        DmSearchAdapterSpec<ReactionTimelineItem> timelineItemsObservable = TweetReactionTimelineObjectGraph.TimelineDefaults.DefaultImpls.provideTimelineItemsObservable(delegateProxyFactory, impl);
        return timelineItemsObservable;
    }

    /**
     * Needs the subject and the spec that the two providers above return, plus a completable, so
     * those must exist before this is called. Each argument goes to the default method as given.
     */
    public static ItemAdapter<ReactionTimelineItem> provideTimelineCombined(StateProvider4<ReactionTimelineItem> subject, DmSearchAdapterSpec<ReactionTimelineItem> items, CompletableAction completable) {
        ProxyFactory<TweetReactionTimelineObjectGraph.TimelineDefaults> delegateProxyFactory = ProxyFactory.createProxy(TweetReactionTimelineObjectGraph.TimelineDefaults.class);
        ItemAdapter<ReactionTimelineItem> combined = TweetReactionTimelineObjectGraph.TimelineDefaults.DefaultImpls.provideTimelineCombined(delegateProxyFactory, subject, items, completable);
        return combined;
    }
}
