package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Holds a single SurfaceController and declares no dispose logic of its own.
 */
public class ComponentHolder2 implements Disposable {
    public final SurfaceController component;

    public ComponentHolder2(final SurfaceController component) {
        this.component = component;
    }

}
