package unnamed;

public final class ObservableProviderFactory4 implements qag<io.reactivex.Observable<Countable2>> {
   /**
    * The args are forwarded unchanged, and the module's result is passed through zss.d.
    */
   public static io.reactivex.Observable<Countable2> provideObservable(ObservableParams args) {
      return zss.d(CountableObservableModule.provideObservable(args));
   }
}
