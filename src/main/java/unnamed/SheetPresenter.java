/*
 * Presenter that passes through the model's event and result streams and sends refresh and
 * keyboard hiding to the controller; bind and unbind do nothing.
 */
package unnamed;

public class SheetPresenter extends ComposerDelegate {
    private final SheetModel model;
    private final SheetController controller;

    public SheetPresenter(ViewLifecycle2 androidLifecycle, SheetModel sheetModel, SheetController sheetController) {
        super(androidLifecycle);
        this.model = sheetModel;
        this.controller = sheetController;
    }

    @Override
    public void bind() {
    }

    @Override
    io.reactivex.Observable<ConstantFunction> getEvents() {
        return this.model.observeEvents();
    }

    @Override
    io.reactivex.Observable<NullableOptional<Media<?>>> getResults() {
        return this.model.observeResults();
    }

    @Override
    void hideKeyboard() {
        // Clears the model's media file before the controller hides the keyboard.
        this.model.setMediaFile(null);
        this.controller.hideKeyboard();
    }

    @Override
    void refresh() {
        this.controller.refresh();
    }

    @Override
    public void unbind() {
    }

    @Override
    public void setState(MediaFile mediaFile) {
        // Only updates the model, so passing null has the same effect on the model as hideKeyboard
        // but leaves the controller untouched.
        this.model.setMediaFile(mediaFile);
    }
}
