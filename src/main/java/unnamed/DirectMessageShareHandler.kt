/*
 * Answers space, tweet and event selections alike by building a direct-message intent from the
 * factory and handing it to the navigator; the selected item is ignored.
 */
package unnamed

import android.app.Activity

class DirectMessageShareHandler(
    private val activity: Activity,
    private val navigator: Navigator<*>,
    private val intentFactory: OcfIntentFactoryContract
) : DataSource {

    override fun onSpaceSelected(spaceId: String) = openDirectMessage()
    override fun onTweetSelected(tweet: Tweet3) = openDirectMessage()
    override fun onEventSelected(events: TweetEvent) = openDirectMessage()

    private fun openDirectMessage() {
        val intent = intentFactory.createIntent(activity, EngagementType.DIRECT_MESSAGE)
        navigator.navigate(intent)
    }
}
