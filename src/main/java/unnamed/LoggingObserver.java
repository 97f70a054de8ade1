package unnamed;

/**
 * Observer which ignores values and logs errors.
 */
public class LoggingObserver<T> extends SimpleObserver<T> {
    @Override
    public void onValue(final T value) {
    }

    @Override
    public void onError(final Throwable e) {
        // Tags the entry with the runtime subclass name, not LoggingObserver.
        Logger5.error(getClass().getName(), null, e);
    }
}
