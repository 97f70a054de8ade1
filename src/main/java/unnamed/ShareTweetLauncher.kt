/*
 * Maps tweet detail arguments and a tweet to container conversation arguments.
 */
package unnamed

interface ShareTweetLauncher {

    fun launch(activityArgs: TweetDetailActivityArgs, tweet: Tweet): ContainerConversationArgs
}
