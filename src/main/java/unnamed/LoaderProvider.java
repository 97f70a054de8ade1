package unnamed;

import dagger.internal.Preconditions;
import io.reactivex.subjects.CompletableSubject;

/**
 * Provides an instance of {@link CompletableSubject}.
 */
public final class LoaderProvider implements Provider3<CompletableSubject> {

    public static CompletableSubject provideLoader() {
        // Returns the card access object after Preconditions.checkNotNull on it.
        return Preconditions.checkNotNull(CardGraphFactories.createCardAccess());
    }

}
