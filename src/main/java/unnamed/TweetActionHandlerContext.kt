/*
 * Groups a tweet action stream, a release action, Android Context, scribe association, analytics
 * reporter and an optional event log modifier.
 */
package unnamed

import android.content.Context

data class TweetActionHandlerContext(
    val actionObservable: io.reactivex.Observable<TweetActionContext>,
    val releaseCompletable: CompletableAction,
    val context: Context,
    val scribeAssociation: ScribeAssociation2,
    val userEventReporter: Analytics,
    val eventLogModifier: EventLogModifier?
)
