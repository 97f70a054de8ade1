/*
 * Supplies two default builders. The first wraps the intent from IntentArgs2 into
 * TweetDetailActivity2Args. The second passes context, user, schema and release action unchanged
 * to RepositoryFactory.create.
 */
package unnamed

import android.content.Context
import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier

interface ReleasableComponentFactory {
    fun createFromArguments(
        arguments: IntentArgs2
    ): TweetDetailActivity2Args {
        return TweetDetailActivity2Args(arguments.intent)
    }

    fun createRepository(
        appContext: Context,
        userIdentifier: UserIdentifier,
        schema: TwitterSchema,
        releaseCompletable: CompletableAction,
    ): Repository {
        return RepositoryFactory.create(appContext, userIdentifier, schema, releaseCompletable)
    }
}
