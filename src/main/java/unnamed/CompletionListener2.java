/*
 * Callback for an operation that ends either by completing or by failing with a throwable.
 */
package unnamed;

public interface CompletionListener2 {
   void onComplete();

   void onError(Throwable throwable);
}
