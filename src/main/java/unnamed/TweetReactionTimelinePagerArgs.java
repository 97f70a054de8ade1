/*
 * Gets the reaction timeline pager content view arguments by creating a RetainedDefaults proxy
 * with ProxyFactory. It then calls the interface's DefaultImpls.provideArguments on that proxy
 * with the intent args.
 */
package unnamed;

import com.twitter.reactions.detail.pager.di.TweetReactionTimelinePagerRetainedObjectGraph;
import com.twitter.subsystem.reactions.TweetReactionTimelinePagerActivityContentViewArgs;

public final class TweetReactionTimelinePagerArgs {

    public static TweetReactionTimelinePagerActivityContentViewArgs getContentViewArgs(IntentArgs2 createIntentArgs) {
        TweetReactionTimelinePagerRetainedObjectGraph.RetainedDefaults retainedDefaults = ProxyFactory.createProxy(TweetReactionTimelinePagerRetainedObjectGraph.RetainedDefaults.class);
        return TweetReactionTimelinePagerRetainedObjectGraph.RetainedDefaults.DefaultImpls.provideArguments(retainedDefaults, createIntentArgs);
    }
}
