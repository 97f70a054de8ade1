/*
 * Tests a tweet against nudge criteria by combining ownership, favorites or ranking, an existing
 * nudge, and whether Reply is permitted.
 */
package unnamed

class TweetEngagementChecker(private val tweetEngagementConfigurationFactory: TweetLimitedActions.Factory, private val userManager : UserManager) : NudgeTweetMatcher {

	override fun matches(tweet: Tweet2): Boolean {
		val tweetEngagementConfiguration = tweetEngagementConfigurationFactory.create(tweet)
		// && binds before ||, so rawId ownership pairs only with the favorites check; create runs
		// even if an earlier clause matches.
		return getOwner(tweet) && hasFavorites(tweet) ||
				TweetUtils.hasNudge(tweet) ||
			tweetEngagementConfiguration.canPerform(TweetAction2.Reply)
	}

	private fun getOwner(tweet: Tweet2): Boolean {
		return tweet.rawId == userManager.getCurrentUser().id
	}

	private fun hasFavorites(tweet: Tweet2): Boolean {
		return tweet.hasFavorites() || !tweet.hasRankedPosition()
	}

}
