package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Signals when TTFT tracking has completed for a given user.
 */
class TtftCompletionTracker {
    val subject: BehaviorSubject<UserIdentifier> = BehaviorSubject.create()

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
