package unnamed;

/**
 * Provides an instance of {@link BehaviorSubject2}.
 */
public final class LoaderProvider implements Provider3<BehaviorSubject2> {

    public static BehaviorSubject2 provideLoader() {
        // Returns the card access object after ProviderUtils3.checkNotNull on it.
        return ProviderUtils3.checkNotNull(CardGraphFactories.createCardAccess());
    }

}
