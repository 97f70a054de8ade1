package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Holds one VisibilityLevel, fixed at construction and exposed directly.
 */
public class DelegateHolder3 implements Disposable {

    public final VisibilityLevel delegate;

    public DelegateHolder3(final VisibilityLevel delegate) {
        this.delegate = delegate;
    }
}
