package unnamed;

import java.util.concurrent.Callable;

/**
 * Loader backed by a {@link Callable}.
 *
 * @param <T> the type of the loaded value.
 */
public class CallableLoader<T> extends CallableLoaderBase<u100<T>> {

   /**
    * Constructor.
    *
    * @param loadingFunc the {@link Callable} that produces the value.
    */
   public CallableLoader(Callable<u100<T>> loadingFunc) {
      // The callable must supply values already wrapped in u100, matching the base type parameter.
      super(loadingFunc);
   }
}
