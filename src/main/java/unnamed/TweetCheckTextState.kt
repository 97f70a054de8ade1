/*
 * Eligibility resources for the tweets check, with a text resource that can be overridden and
 * defaults to tweets_check_text.
 */
package unnamed

internal class TweetCheckTextState(val tweetsCheckText: Int = StringResources2.tweets_check_text) : EligibilityResources(
    ResourceIds27.tweets_check_icon,
    ResourceIds27.tweets_check_background,
    StringResources2.tweets_check_title,
    StringResources2.tweets_check_description,
)
