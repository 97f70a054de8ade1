package unnamed;

import java.util.concurrent.Callable;

/**
 * Loads its value through a {@link Callable} on the first {@link #load()} and hands out that same
 * value afterwards.
 *
 * @param <V> the type of the loaded value.
 */
public class CallableLoaderBase<V> {

    private final Callable<V> loadingFunc;
    private boolean loaded;
    private V value;

    public CallableLoaderBase(Callable<V> loadingFunc) {
        this.loadingFunc = loadingFunc;
    }

    public synchronized V load() {
        if (!loaded) {
            try {
                value = loadingFunc.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            loaded = true;
        }
        return value;
    }
}
