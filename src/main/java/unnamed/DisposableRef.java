/*
 * AtomicReference that is itself a Disposable: constructors leave it empty or lazySet an initial
 * disposable, and replace, update, dispose and isDisposed each forward to static helpers on vae.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class DisposableRef extends AtomicReference<Disposable> implements Disposable {
    public DisposableRef() {
    }

    public DisposableRef(Disposable disposable) {
        lazySet(disposable);
    }

    public boolean replace(Disposable disposable) {
        return vae.d(this, disposable);
    }

    public boolean update(Disposable disposable) {
        return vae.h(this, disposable);
    }

    @Override
    public void dispose() {
        vae.a(this);
    }

    @Override
    public boolean isDisposed() {
        return vae.b(get());
    }
}
