/*
 * Abstract navigation entry points for nudges, reached through a shared instance. getInstance
 * looks the router up on every call through ServiceLocator10's session, so callers should not hold
 * it across sessions. Subclasses open tweet details, topics, profiles, conversations and URLs, and
 * answer whether a URL can be opened or was handled.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

abstract class NudgeRouter {
    companion object {
        @JvmStatic
        fun getInstance(): NudgeRouter {
            return ServiceLocator10.resolve().getSession()
        }
    }

    abstract fun openTweetDetail(context: Context?,
                                 cardData: CardData?,
                                 buttonEntity: ButtonEntity?,
                                 from: UserIdentifier?,
                                 tweetId: String?,
                                 conversationId: String?,
                                 association: ScribeAssociation2?,
                                 libraryName: String?)

    abstract fun openTopic(context: Context?,
                           topic: String?,
                           landingUrl: String?,
                           from: UserIdentifier?,
                           cardData: CardData?)

    abstract fun openProfile(context: Context?,
                             screenName: String?,
                             from: UserIdentifier?,
                             eventName: EventName?)

    abstract fun openConversation(context: Context?, id: String?, from: UserIdentifier?)

    abstract fun openUrl(context: Context?, landingUrl: String?)
    abstract fun openInBrowser(context: Context?,
                               browserUrl: String?,
                               cardData: CardData?,
                               from: String?)

    /**
     * Returns whether the URL was handled.
     */
    abstract fun handleUrl(url: String?, owner: UserIdentifier?, browserDataSource: CardData?): Boolean

    /**
     * Returns whether the URL can be opened in the given context.
     */
    abstract fun canOpenUrl(context: Context?, sourceUrl: String?): Boolean
}
