/*
 * Converts notification info into a Tweet2 by copying the sender, the original sender, both tweet
 * ids, the text, the mention entities and the creation time into a TweetBuilder.
 */
package unnamed;

public class NotificationInfoToTweetMapper implements Function<NotificationInfo, Tweet2> {
    @Override
    public Tweet2 apply(NotificationInfo info) {
        NotificationTweet notificationTweet = info.tweet;
        NotificationUsers notificationUsers = info.users;

        NotificationUser sender = notificationUsers.sender;
        NotificationUser originalSender = notificationUsers.originalSender;
        // The original sender goes through Preconditions2.checkNotNull before its fields are read.
        Preconditions2.checkNotNull(originalSender);

        return new Tweet2.TweetBuilder().setUserId(sender.id)
            .setUserScreenName(sender.screenName)
            .setOriginalUserId(originalSender.id)
            .setOriginalUserScreenName(originalSender.screenName)
            .setTweetId(notificationTweet.tweetId)
            .setOriginalTweetId(notificationTweet.originalTweetId)
            .setRetweeted(notificationTweet.tweetId != notificationTweet.originalTweetId)
            .setAttributes(new AttributeMap(notificationTweet.text,
                new EntityMetadata.Builder().setMentionEntities(notificationTweet.mentionEntities).build()))
            .setCreatedAt(notificationTweet.createdAt)
            .build();
    }
}
