/*
 * Shows or hides a content view as the item state changes, using animations for changes after
 * binding. onBind reads the visibility policy and applies the result at once, then adds a layout
 * listener. onUpdate compares a fresh policy result with the stored isVisible and fades in or out
 * only when they differ. The layout listener scales a visible view from its old height to its new
 * one and skips the first layout after a bind. onUnbind removes the listener so a recycled view
 * stops calling into this controller.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class AnimatedVisibilityController extends ItemViewBinder<AnimatedVisibilityController.AnimatedVisibilityHost> {

    public interface AnimatedVisibilityHost extends ViewHost {
        View getContentView();
    }

    /**
     * Last visibility applied; onUpdate acts only when the policy result differs from it, so
     * repeated updates with the same result start no animation.
     */
    private boolean isVisible;
    /**
     * Set on each bind so the first layout afterwards is not animated, since its old bounds can
     * belong to the previous item of a recycled view.
     */
    private boolean skipNextLayout;
    private final ComposeItemState visibilityPolicy;
    private final View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Accessor used by the anonymous listener in animateOut to reach the content view.
     */
    static View viewOf(AnimatedVisibilityController presenter) {
        return presenter.getView();
    }


    @Override
    protected void onBind(ItemState state) {
        this.isVisible = this.visibilityPolicy.hasNext(state);
        // A recycled view may still be animating, so the animation is cleared before the state is
        // applied without one. The listener goes first, so a stale fade-out's end step does not
        // run, and alpha and scale are reset, as a cancel leaves them midway.
        this.getView().animate().setListener(null).cancel();
        this.getView().setAlpha(1.0f);
        this.getView().setScaleY(1.0f);
        // INVISIBLE rather than GONE, so the hidden view keeps its space in the layout.
        this.getView().setVisibility(this.isVisible ? View.VISIBLE : View.INVISIBLE);
        this.skipNextLayout = true;
        this.getView().addOnLayoutChangeListener(this.layoutChangeListener);
    }

    @Override
    protected void onUnbind(ItemState state) {
        this.getView().removeOnLayoutChangeListener(this.layoutChangeListener);
        super.onUnbind(state);
    }

    @Override
    protected void onUpdate(ItemState state) {
        boolean shouldShow = this.visibilityPolicy.hasNext(state);
        if (shouldShow != this.isVisible) {
            if (shouldShow) {
                this.animateIn();
            } else {
                this.animateOut();
            }
            // Updated as soon as the animation starts, not when it ends, so a reverse change
            // during a fade is handled at once.
            this.isVisible = shouldShow;
        }
    }

    private void animateIn() {
        // With the pivot at the top edge, the view grows downward from scale 0 to 1 over 150 ms;
        // alpha is also driven to 1 in case a fade-out left it lower.
        this.getView().setPivotY(0.0f);
        this.getView().setScaleY(0.0f);
        this.getView().setVisibility(View.VISIBLE);
        // Clearing the listener keeps the fade-out's hide-on-end step from being attached to this
        // animation.
        this.getView().animate().scaleY(1.0f).alpha(1.0f).setDuration(150L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
    }

    private void animateOut() {
        // Made visible first so the fade is seen even if the view was hidden; alpha goes from its
        // current value to 0 over 200 ms.
        this.getView().setVisibility(View.VISIBLE);
        this.getView().animate().alpha(0.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).setListener(new AnimationCallbacks() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden at the end, then alpha is restored to 1 so a later show is
                // not left transparent.
                AnimatedVisibilityController.viewOf(AnimatedVisibilityController.this).setVisibility(View.INVISIBLE);
                AnimatedVisibilityController.viewOf(AnimatedVisibilityController.this).setAlpha(1.0f);
            }
        }).start();
    }

    // Animates the height change of a visible view from its previous height.
    private void onLayoutChanged(View view, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.skipNextLayout) {
            this.skipNextLayout = false;
            return;
        }
        // The old height is multiplied by the current scaleY, so a running scale counts as the
        // height on screen: 100 px at scale 0.5 gives 50.
        float oldHeight = (oldBottom - oldTop) * view.getScaleY();
        // A zero old height, as on a view that had not been laid out, is not animated.
        if (oldHeight != 0.0f) {
            float newHeight = bottom - top;
            if (this.isVisible && oldHeight != newHeight) {
                view.setPivotY(0.0f);
                // Example: old height 50 and new height 200 give scaleY 0.25, which is then
                // animated back to 1 over 250 ms, so the view appears to grow from its old size.
                view.setScaleY(oldHeight / newHeight);
                view.animate().setDuration(250L).setInterpolator(new AccelerateDecelerateInterpolator()).scaleY(1.0f);
            }
        }
    }

    private View getView() {
        return this.getViewHost().getContentView();
    }

    public AnimatedVisibilityController(AnimatedVisibilityController.AnimatedVisibilityHost host, ComponentBinding.ActivityResultHandler activityResultHandler, ComposeItemState visibilityPolicy) {
        super(host, activityResultHandler);
        // Kept in a field so the same listener instance can be removed in onUnbind.
        this.layoutChangeListener =
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> this.onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        this.visibilityPolicy = visibilityPolicy;
    }
}
