// Stands in for RxJava 2's io.reactivex.disposables.CompositeDisposable under the machine name that its callers use; hands on to a real one.
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public final class d37 implements Disposable, DisposableContainer {
    private final CompositeDisposable composite = new CompositeDisposable();

    /** add */
    public boolean a(Disposable disposable) {
        return composite.add(disposable);
    }

    /** add, under the name that callers from another version use */
    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    /** addAll */
    public boolean d(Disposable... disposables) {
        return composite.addAll(disposables);
    }

    /** clear */
    public void e() {
        composite.clear();
    }

    @Override
    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    @Override
    public boolean remove(Disposable disposable) {
        return composite.remove(disposable);
    }

    @Override
    public boolean delete(Disposable disposable) {
        return composite.delete(disposable);
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
