package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one disposable atomically; every operation delegates to vae against this reference.
 */
public final class DisposableRef extends AtomicReference<nae> implements nae {
    public DisposableRef() {
    }

    public DisposableRef(nae disposable) {
        lazySet(disposable);
    }

    public boolean replace(nae disposable) {
        return vae.d(this, disposable);
    }

    public boolean update(nae disposable) {
        return vae.h(this, disposable);
    }

    @Override
    public void dispose() {
        vae.a(this);
    }

    @Override
    public boolean isDisposed() {
        // Checks the currently held disposable, not the wrapper itself.
        return vae.b(get());
    }
}
