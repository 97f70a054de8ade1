/*
 * Wraps a SingleSource so that a two-argument callback sees each outcome. Each subscription
 * through Z subscribes a fresh inner observer to the source. The callback receives (value, null)
 * on success and (null, error) on failure.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;

// Passes either the value or the error to the callback before forwarding it downstream.
public final class DoOnErrorObservable<T> extends Single<T> {

   final SingleSource<T> source;
   final ej2<? super T, ? super Throwable> onErrorAction;
 

   public DoOnErrorObservable(SingleSource<T> source, ej2<? super T, ? super Throwable> onErrorAction) {
      this.source = source;
      this.onErrorAction = onErrorAction; 
   }

   @Override
   protected void Z(SingleObserver<? super T> observer) {
      source.subscribe(new DoOnErrorObserver(observer));
   }

   final class DoOnErrorObserver implements SingleObserver<T> {

      private final SingleObserver<? super T> downstream;

      DoOnErrorObserver(SingleObserver<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public void a(T value) {
         // If the callback throws, the value is dropped: the callback's error goes to mvf.b and
         // then downstream as the failure.
         try {
            DoOnErrorObservable.this.onErrorAction.a(value, null);
         } catch (Throwable callbackError) {    
            mvf.b(callbackError);
            downstream.onError(callbackError);
            return;
         }

         downstream.a(value);
      }

      @Override
      public void onError(Throwable error) {
         // A throwing callback does not hide the source error, because both are wrapped in a
         // CompositeException with the source error first.
         try {
            DoOnErrorObservable.this.onErrorAction.a(null, error);
         } catch (Throwable callbackError) {   
            mvf.b(callbackError);
            error = new CompositeException(new Throwable[]{error, callbackError});
         }

            downstream.onError(error);

      }

      @Override
      public void onSubscribe(Disposable disposable) {
         downstream.onSubscribe(disposable);
      }
   }
}
