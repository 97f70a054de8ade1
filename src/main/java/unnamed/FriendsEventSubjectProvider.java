/*
 * Dagger provision for the friends-event PublishSubject, taken from
 * FriendsEventModule.provideSubject and rejected through checkNotNullFromProvides when null.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class FriendsEventSubjectProvider implements Provider3<PublishSubject<FriendsEvent>> {
    public static PublishSubject<FriendsEvent> provideFriendsEventSubject() {
        return Preconditions.checkNotNullFromProvides(FriendsEventModule.provideSubject());
    }
}
