/*
 * Observer that ignores values and passes every error to ErrorReporter.
 */
package unnamed;

public class LoggingSubscriber<T> extends SimpleObserver<T> {
    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onValue(T object) {

    }
}
