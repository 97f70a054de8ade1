package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Holds a single SurfaceController and only tracks its own disposed state.
 */
public class ComponentHolder2 implements Disposable {
    public final SurfaceController component;

    private volatile boolean disposed;

    public ComponentHolder2(final SurfaceController component) {
        this.component = component;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
