/*
 * Disposable that keeps one current Disposable in an AtomicReference. Disposing the holder
 * disposes whatever it holds, and isDisposed reports on the held value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposableHolder implements Disposable {
   final AtomicReference<Disposable> current = new AtomicReference<>();

   public boolean replace(Disposable disposable) {
      // Delegates the swap to DisposableHelper.h on the shared reference.
      return DisposableHelper.h(this.current, disposable);
   }

   @Override
   public void dispose() {
      DisposableHelper.dispose(this.current);
   }

   @Override
   public boolean isDisposed() {
      return DisposableHelper.isDisposed(this.current.get());
   }
}
