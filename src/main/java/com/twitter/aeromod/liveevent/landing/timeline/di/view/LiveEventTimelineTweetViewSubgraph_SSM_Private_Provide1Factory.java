/*
 * Supplies the ImpressionTracker for the tweet view subgraph by delegating to
 * TweetViewModule.create with nine inputs. get() resolves each provider in field order and
 * forwards the values by position. The parameter order of provide must therefore keep matching
 * create's order exactly. A null from create throws NullPointerException instead of being
 * returned.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import androidx.fragment.app.FragmentActivity;

import unnamed.BaseFragment;
import unnamed.ImpressionTracker;
import unnamed.Lazy;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.ScribeAssociation2;
import unnamed.StatusTimelineProvider;
import unnamed.TimelineIdentifier;
import unnamed.TimelineItem6;
import unnamed.TweetViewModule;
import unnamed.UserManager;
import unnamed.ViewLifecycle2;

public final class LiveEventTimelineTweetViewSubgraph_SSM_Private_Provide1Factory implements Provider3<ImpressionTracker> {
    private Provider<FragmentActivity> activityProvider;
    private Provider<ScribeAssociation2> scribeAssociationProvider;
    private Provider<UserManager> userManagerProvider;
    /**
     * Only this input arrives as a Lazy wrapper rather than a plain value, and it is forwarded to
     * create still wrapped.
     */
    private Provider<Lazy<TimelineItem6>> timelineItemsProvider;
    private Provider<TimelineIdentifier> timelineIdentifierProvider;
    private Provider<StatusTimelineProvider> statusTimelineProvider;
    private Provider<ViewLifecycle2> viewLifecycleProvider;
    /**
     * This is the only String input, and any String binding fits this type. Moving it to another
     * String position would still compile, so its place in the argument list must be checked by
     * hand.
     */
    private Provider<String> stringProvider;
    private Provider<BaseFragment> fragmentProvider;

    public static ImpressionTracker provide(FragmentActivity activity, ScribeAssociation2 scribeAssociation, UserManager userManager, Lazy<TimelineItem6> timelineItems, TimelineIdentifier timelineIdentifier, StatusTimelineProvider timelineProvider, ViewLifecycle2 viewLifecycle, String string, BaseFragment fragment) {
        return Preconditions.checkNotNull(TweetViewModule.create(activity, scribeAssociation, userManager, timelineItems, timelineIdentifier, timelineProvider, viewLifecycle, string, fragment));
    }

    @Override
    public ImpressionTracker get() {
        // Each call resolves all nine providers again, so the tracker is rebuilt from whatever
        // each provider returns at that moment.
        return provide(this.activityProvider.get(), this.scribeAssociationProvider.get(), this.userManagerProvider.get(), this.timelineItemsProvider.get(), this.timelineIdentifierProvider.get(), this.statusTimelineProvider.get(), this.viewLifecycleProvider.get(), this.stringProvider.get(), this.fragmentProvider.get());
    }
}
