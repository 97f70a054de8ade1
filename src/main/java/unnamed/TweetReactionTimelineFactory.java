/*
 * Static entry points for the reaction timeline entry. Each creates a proxy of
 * TweetReactionTimelineEntryObjectGraph.TimelineEntryDefaults and passes it to the matching
 * DefaultImpls method. One builds the follow button view binder, one builds the entry definition,
 * and one builds the entry item from a preroll controller.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.reactions.detail.pager.di.TweetReactionTimelineEntryObjectGraph;

public final class TweetReactionTimelineFactory {
    /**
     * The three inputs reach createFollowBinder unchanged and in declared order, after the proxied
     * defaults.
     */
    @BindsViewDelegate(
            binder = WeaverViewDelegateBinder.class,
            key = "TweetReactionTimelineEntry"
    )
    public static ViewBinder7<?, ?> createReactionEntryBinder(
            ClickListenerProvider eventProvider,
            UserSocialBinder renderable, FollowButtonUserViewBinder.Factory side
    ) {
        return TweetReactionTimelineEntryObjectGraph.TimelineEntryDefaults.DefaultImpls.createFollowBinder(ProxyFactory.createProxy(TweetReactionTimelineEntryObjectGraph.TimelineEntryDefaults.class), eventProvider, renderable, side);
    }

    public static AuthSettingsHolder createReactionEntryDelegate() {
        return TweetReactionTimelineEntryObjectGraph.TimelineEntryDefaults.DefaultImpls.createEntryDefinition(ProxyFactory.createProxy(TweetReactionTimelineEntryObjectGraph.TimelineEntryDefaults.class));
    }

    /**
     * Only the preroll controller is passed along with the proxy.
     */
    public static ReactionTimelineEntry createReactionEntryComponent(PrerollController prerollController) {
        return TweetReactionTimelineEntryObjectGraph.TimelineEntryDefaults.DefaultImpls.getItem(ProxyFactory.createProxy(TweetReactionTimelineEntryObjectGraph.TimelineEntryDefaults.class), prerollController);
    }
}
