// Stands in for RxAndroid's io.reactivex.android.MainThreadDisposable under the machine name omn that the app's RxBinding-style listeners (ViewLayoutObservable, ToolbarNavigationObservable, ...) extend; d is its onDispose.
package unnamed;

import io.reactivex.android.MainThreadDisposable;

public abstract class omn extends MainThreadDisposable {

    /** Releases the listener; runs once, on the main thread. */
    protected abstract void d();

    @Override
    protected final void onDispose() {
        d();
    }
}
