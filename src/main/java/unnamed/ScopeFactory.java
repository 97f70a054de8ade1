package unnamed;

public final class ScopeFactory<V> {
    /**
     * Wraps the cancel source in a FutureObservable and returns its observable.
     */
    public static BigPictureMaybe create(CancelSource source) {
        return new FutureObservable<>(source).getObservable();
    }
}
