package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

/**
 * Signals when TTFT tracking has completed for a given user.
 */
class TtftCompletionTracker {
    val subject: BehaviorSubject3<UserIdentifier> = BehaviorSubject3.create()

    /**
     * Emits once for each value pushed to subject that equals requestOwner. Other users are
     * filtered out.
     */
    fun awaitTtftComplete(requestOwner: UserIdentifier): Observable<NoValue> {
        return subject
            .filter { it == requestOwner }
            .map { NoValue }
    }
}
