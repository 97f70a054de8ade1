package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ObservableProviderFactory4 implements Factory<io.reactivex.Observable<Countable2>> {
   /**
    * The args are forwarded unchanged, and the module's result is passed through Preconditions.checkNotNullFromProvides.
    */
   public static io.reactivex.Observable<Countable2> provideObservable(ObservableParams args) {
      return Preconditions.checkNotNullFromProvides(CountableObservableModule.provideObservable(args));
   }
}
