/*
 * Binds one thread item in the composer and reflects its focus state. A FOCUSED or NONE item is
 * fully opaque, any other state is dimmed to half alpha, and a tap on an unfocused item requests
 * focus. When the talkback feature switch is on, it also makes the frame focusable, swaps which of
 * the frame and the touch intercept layer is important for accessibility, and sets a position
 * description. onBind applies the state without animation; onUpdate animates only when the state
 * differs from the cached focusState, which onUnbind clears.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.twitter.ui.widget.touchintercept.TouchInterceptingFrameLayout;

public class TalkbackFocusDelegate extends ItemViewDelegate<TalkbackFocusDelegate.FocusViews> implements View.OnClickListener, TouchInterceptor {
    private static final Interpolator FADE_INTERPOLATOR = new AccelerateInterpolator();
    private final ComposeItem.FocusRequester focusView;
    private final ComposeItemState focusResolver;
    private FocusModel.FocusState focusState;
    private final boolean talkbackEnabled;

    public TalkbackFocusDelegate(TalkbackFocusDelegate.FocusViews views, ComposeItem.Binder binder, ComposeItem.FocusRequester focusView, ComposeItemState focusResolver) {
        super(views, binder);
        this.focusView = focusView;
        this.focusResolver = focusResolver;
        // The delegate itself receives the intercept layer's touch callbacks, handled in
        // onTouchEvent and onInterceptTouchEvent.
        this.getTouchInterceptLayer().setTouchInterceptListener(this);
        // The switch is read once here, so a change to it only affects delegates created
        // afterwards.
        this.talkbackEnabled = FeatureSwitches.get().getBoolean("android_compose_self_thread_talkback_frame_selection_enabled");
        if (this.talkbackEnabled) {
            this.getFrameView().setFocusable(true);
            this.getFrameView().setFocusableInTouchMode(true);
        }

    }

    private View getFrameView() {
        return this.getViewHolder().getFrameLayout();
    }

    private TouchInterceptingFrameLayout getTouchInterceptLayer() {
        return this.getViewHolder().getTouchInterceptLayout();
    }

    private boolean isFocused() {
        ThreadItem item = this.getItem();
        // An unbound delegate, with a null item, counts as not focused.
        return item != null && this.focusResolver.getFocusState(item) == FocusModel.FocusState.FOCUSED;
    }

    private void sendFocusEvent() {
        // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
        this.getTouchInterceptLayer().sendAccessibilityEvent(8);
    }

    private void applyAlpha(float alpha, boolean animate) {
        // Animated changes fade over 150 ms with an accelerating curve; otherwise alpha is set at
        // once.
        if (animate) {
            this.getTouchInterceptLayer().animate().alpha(alpha).setDuration(150L).setInterpolator(FADE_INTERPOLATOR).start();
        } else {
            this.getTouchInterceptLayer().setAlpha(alpha);
        }

    }

    /**
     * Makes the frame important (1) and hides the intercept layer and its descendants from
     * accessibility (4).
     */
    private void setNotImportantForAccessibility() {
        this.getFrameView().setImportantForAccessibility(1);
        this.getTouchInterceptLayer().setImportantForAccessibility(4);
    }

    /**
     * The reverse of the method above: the frame becomes not important (2) and the intercept layer
     * important (1).
     */
    private void setImportantForAccessibility2() {
        this.getFrameView().setImportantForAccessibility(2);
        this.getTouchInterceptLayer().setImportantForAccessibility(1);
        // The focus event is posted to the next animation frame, after the importance change has
        // been applied.
        this.getTouchInterceptLayer().postOnAnimation(this::sendFocusEvent);
    }

    @Override
    protected void onBind(ThreadItem item) {
        this.getTouchInterceptLayer().setOnClickListener(this);
        FocusModel.FocusState state = this.focusResolver.getFocusState(item);
        switch(state) {
        case FOCUSED:
            if (this.talkbackEnabled) {
                this.setImportantForAccessibility2();
            }

            this.applyAlpha(1.0F, false);
            break;
        case NONE:
            if (this.talkbackEnabled) {
                this.setNotImportantForAccessibility();
            }

            this.applyAlpha(1.0F, false);
            break;
        // Every state other than FOCUSED and NONE is dimmed to 0.5.
        default:
            if (this.talkbackEnabled) {
                this.setNotImportantForAccessibility();
            }

            this.applyAlpha(0.5F, false);
        }

        this.focusState = state;
    }

    @Override
    protected void onUnbind(ThreadItem item) {
        // With focusState null, the next onUpdate treats any state as a change.
        this.getTouchInterceptLayer().setOnClickListener(null);
        this.focusState = null;
    }

    @Override
    protected void onUpdate(ThreadItem item) {
        item.getContent();
        if (this.talkbackEnabled) {
            // The position is passed 1-based: the item at position 2 of 5 yields the arguments 3
            // and 5.
            this.getFrameView().setContentDescription(this.getTouchInterceptLayer().getResources().getString(ComposerStrings.threadItemPosition, this.focusResolver.getPosition(item) + 1, this.focusResolver.getItemCount()));
        }

        FocusModel.FocusState state = this.focusResolver.getFocusState(item);
        // Skipping unchanged states stops repeated updates from replaying the fade and the focus
        // event.
        if (this.focusState != state) {
            switch(state) {
            case FOCUSED:
                if (this.talkbackEnabled) {
                    this.setImportantForAccessibility2();
                }

                this.applyAlpha(1.0F, true);
                break;
            case NONE:
                if (this.talkbackEnabled) {
                    this.setNotImportantForAccessibility();
                }

                this.applyAlpha(1.0F, true);
                break;
            default:
                if (this.talkbackEnabled) {
                    this.setNotImportantForAccessibility();
                }

                this.applyAlpha(0.5F, true);
            }

            this.focusState = state;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(ViewGroup group, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Taps on an already focused item, or while unbound, do nothing.
        if (this.isBound() && !this.isFocused()) {
            this.focusView.requestFocus();
        }

    }

    @Override
    public boolean onTouchEvent(ViewGroup group, MotionEvent event) {
        // Reports the touch as handled only for a bound item that is not focused.
        return this.isBound() && this.focusResolver.getFocusState(this.getItem()) != FocusModel.FocusState.FOCUSED;
    }

    public interface FocusViews extends BaseViewHolder {
        FrameLayout getFrameLayout();

        TouchInterceptingFrameLayout getTouchInterceptLayout();
    }
}
