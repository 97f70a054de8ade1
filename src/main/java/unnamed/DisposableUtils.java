/*
 * Disposes an RxJava disposable only when it is non-null and not already disposed, so callers may
 * pass null.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public class DisposableUtils {
    
    public static void disposeIfNotNull(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }
    
}
