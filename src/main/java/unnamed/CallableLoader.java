package unnamed;

import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Loader backed by a {@link Callable}.
 *
 * @param <T> the type of the loaded value.
 */
public class CallableLoader<T> extends CallableLoaderBase<Single<T>> {

   /**
    * Constructor.
    *
    * @param loadingFunc the {@link Callable} that produces the value.
    */
   public CallableLoader(Callable<Single<T>> loadingFunc) {
      // The callable must supply values already wrapped in Single, matching the base type parameter.
      super(loadingFunc);
   }
}
