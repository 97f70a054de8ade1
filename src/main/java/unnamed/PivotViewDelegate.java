/*
 * Shows and hides a pivot view, found by id, with the default animation in response to
 * SurfaceController events. bind registers an action handler and an error handler on the
 * controller's event bus, then shows the view at once if the controller is already attached. A
 * submit shows the view; a select hides it when GIF support is off and the controller is detached;
 * an error hides it.
 */
package unnamed;

import android.view.View;

public class PivotViewDelegate implements AttachmentAware {

    private final View pivotView;

    public PivotViewDelegate(View view) {
        // Fails through Preconditions2.checkNotNull when no view with the pivot id is found.
        this.pivotView = Preconditions2.checkNotNull(view.findViewById(IdRes2.pivot));
    }

    public PivotViewDelegate(View view, boolean isVisible) {
        this(view);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden pivot takes up no layout space.
        this.pivotView.setVisibility(isVisible ? 0 : 8);
    }

    private void registerListeners(final SurfaceController presentable) {
        FilterBuilder eventBus = presentable.getEventBus();

        eventBus.add(new ActionDispatcher(new ActionDispatcher.Handler2() {

            @Override
            public void onDismiss() {
                // Inside the anonymous handler, this refers to the handler rather than the
                // delegate, so the defaults receive the handler.
                ActionHandlerDefaults.onDismiss(this);
            }

            @Override
            public void onSubmit(ViewState3 describeContentsStateSync, SubmitInfo fs) {
                PivotViewDelegate.onShow(PivotViewDelegate.this);
            }

            @Override
            public void onRemove(ViewState3 describeContentsStateSync) {
                ActionHandlerDefaults.onRemove(this, describeContentsStateSync);
            }

            @Override
            public void onClear() {
                ActionHandlerDefaults.onClear(this);
            }

            @Override
            public void onSelect(ViewState3 describeContentsStateSync) {
                if (!AnimatedGifSupport.isEnabled() && !presentable.isAttached()) {
                    PivotViewDelegate.onHide(PivotViewDelegate.this);
                }
            }

            @Override
            public void onReset() {
                ActionHandlerDefaults.onReset(this);
            }
        }
        ));

        eventBus.add(new ErrorDispatcher(new ErrorDispatcher.Handler() {
            @Override
            public void onReset() {
                ErrorHandlerDefaults.onReset(this);
            }

            @Override
            public void onError(ErrorInfo error) {
                PivotViewDelegate.onHide(PivotViewDelegate.this);
            }
        }));
    }

    /**
     * These static bridges let the anonymous handlers reach the private show and hide methods.
     */
    static void onShow(PivotViewDelegate pivot) {
        pivot.showView();
    }

    static void onHide(PivotViewDelegate pivot) {
        pivot.hideView();
    }

    private void showView() {
        ViewUtils2.show(this.pivotView, ViewAnimations.defaultAnimation());
    }

    private void hideView() {
        ViewUtils2.hide(this.pivotView, ViewAnimations.defaultAnimation());
    }

    @Override
    public void bind(SurfaceController presentable) {
        registerListeners(presentable);
        if (presentable.isAttached()) {
            showView();
        }
    }

}
