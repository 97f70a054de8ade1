/*
 * Presenter that passes its scope to PresenterBase and exposes the given delegate as a public
 * final field.
 */
package unnamed;

public class ScopedPresenter extends PresenterBase {

    public final PresenterDelegate delegate;

    public ScopedPresenter(ParcelableScope scope, PresenterDelegate delegate) {
        super(scope);
        this.delegate = delegate;
    }
}
