/*
 * Supplies the fixed list of nine TweetActionType values that GatedActionPolicy keeps as
 * blockedActions, so isAllowed returns false for each of them and FallbackActionMapInitializer
 * maps each one to itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionListInitializer extends Lambda implements Function0 {
    public static final ActionListInitializer Instance = new ActionListInitializer();

    public ActionListInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CollectionFactory.listOf(new TweetActionType[]{TweetActionType.CopyLinkToTweet, TweetActionType.Follow, TweetActionType.SendToTweetViewSandbox, TweetActionType.SendToSpacesSandbox, TweetActionType.Share, TweetActionType.ToggleFollow, TweetActionType.TwitterShare, TweetActionType.Unfollow, TweetActionType.ViewDebugDialog});
    }
}
