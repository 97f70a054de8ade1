/*
 * Provides the ScopedEvent subject that EventFactory creates from the given completable.
 * Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import io.reactivex.subjects.Subject;
import dagger.internal.Preconditions;

public final class ScopedProviderFactory implements Provider3<Subject<ScopedEvent>> {
    public static Subject<ScopedEvent> create(CompletableAction completable) {
        return Preconditions.checkNotNull(EventFactory.createSubject(completable));
    }
}
