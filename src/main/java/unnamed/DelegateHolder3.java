/*
 * Holds a VisibilityLevel alongside a disposed flag. dispose only sets that flag, and the flag is
 * volatile so other threads see the change.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public class DelegateHolder3 implements Disposable {

    public final VisibilityLevel delegate;

    private volatile boolean disposed;

    public DelegateHolder3(final VisibilityLevel delegate) {
        this.delegate = delegate;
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
