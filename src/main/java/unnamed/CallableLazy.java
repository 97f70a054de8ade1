package unnamed;

import java.util.concurrent.Callable;

/**
 * A value made by its callable on the first get() and kept after that. A failure of the callable
 * is thrown as an unchecked exception, and the next get() calls it again.
 */
public final class CallableLazy<T> implements LazyValue<T>, Lazy<T> {
    private Callable<T> callable;
    private T value;

    public CallableLazy(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public synchronized T get() {
        if (callable != null) {
            try {
                value = callable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            callable = null;
        }
        return value;
    }
}
