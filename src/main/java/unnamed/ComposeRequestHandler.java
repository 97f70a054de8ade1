/*
 * Reacts to a tweet by opening the composer, or by opening the join dialog when
 * JoinToReplyDelegate says the user cannot reply in the tweet's community. The composer arguments
 * carry the tweet, the reply flag and the user given at construction, animation turned off, and a
 * reply target built from the screen name in the tweet's data.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class ComposeRequestHandler implements TweetListener {
   final Navigator activity;
   final UserIdentifier userIdentifier;
   final boolean replyEnabled;
   final JoinToReplyDelegate gate;

   public ComposeRequestHandler(Navigator<?> activity, UserIdentifier userIdentifier, boolean replyEnabled, JoinToReplyDelegate gate) {
      this.activity = activity;
      this.userIdentifier = userIdentifier;
      this.replyEnabled = replyEnabled;
      this.gate = gate;
   }

   private NarrowcastType buildReplyTarget(Tweet2 tweet) {
      NarrowcastType target = null;
      // With an empty screen name no target is built, so setReplyTarget receives null.
      if (StringUtils.isNotEmpty(tweet.data.screenName)) {
         target = new NarrowcastType.HandleNarrowcastType(0L, 0, tweet.data.screenName);
      }

      return target;
   }

   @Override
   public void onTweet(Tweet2 tweet) {
      if (this.gate.canReplyInCommunity(tweet)) {
         this.activity
            .navigate(
               new ComposerActivityArgs()
                  .setTweet(tweet)
                  .setReplyEnabled(this.replyEnabled)
                  .setReplyTarget(this.buildReplyTarget(tweet))
                  .setUserIdentifier(this.userIdentifier)
                  .setAnimated(false)
            );
      } else {
         this.gate.openJoinToReplyDialog();
      }
   }
}
