/*
 * Abstract view delegate for a composer: subclasses hide the keyboard, expose event and result
 * streams, accept media-file state and refresh.
 */
package unnamed;

public abstract class ComposerDelegate extends ViewDelegateBase
        implements ComposerView {

    ComposerDelegate(ViewLifecycle2 viewLifecycle) {
        super(viewLifecycle);
    }

    abstract void hideKeyboard();

    abstract io.reactivex.Observable<ConstantFunction> getEvents();

    abstract io.reactivex.Observable<NullableOptional<Media<?>>> getResults();

    abstract void setState(MediaFile state);

    abstract void refresh();
}
