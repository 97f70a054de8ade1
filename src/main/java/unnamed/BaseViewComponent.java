package unnamed;

import android.view.View;

/**
 * Abstract {@link ViewHost2} that wraps a View of type {@link V} together with a separate view whose clicks are
 * observed.
 *
 * @param <V> The View type of this component.
 */
public abstract class BaseViewComponent<V extends View> implements ViewHost2<V> {

    private final V view;
    private final View clickTarget;

    /**
     * @param view The view whose visibility is controlled.
     * @param clickTarget The view whose clicks are observed.
     */
    protected BaseViewComponent(V view, View clickTarget) {
        this.view = view;
        this.clickTarget = clickTarget;
    }

    /**
     * Emits one mapped value per click on clickTarget, which may differ from the view whose
     * visibility is set.
     */
    public io.reactivex.Observable<ConstantFunction> getClicks() {
        return ViewClicks.clicks(clickTarget)
                .map(ConstantFunction.asMapper());
    }

    public void setVisible(boolean visible) {
        // Hidden means GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
