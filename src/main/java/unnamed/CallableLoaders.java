package unnamed;

import io.reactivex.Single;
import java.util.concurrent.Callable;

/** Makes loaders whose value a callable produces when the loader runs, not before. */
public final class CallableLoaders {
    private CallableLoaders() {
    }

    public static <T> CallableLoader<T> fromCallable(Callable<T> callable) {
        return new CallableLoader<>(() -> Single.fromCallable(callable));
    }
}
