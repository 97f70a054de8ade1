package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides an instance of {@link BehaviorSubject2}.
 */
public final class LoaderProvider implements Provider3<BehaviorSubject2> {

    public static BehaviorSubject2 provideLoader() {
        // Returns the card access object after Preconditions.checkNotNull on it.
        return Preconditions.checkNotNull(CardGraphFactories.createCardAccess());
    }

}
