/*
 * Drives a three-state toggle icon. Events delivered through an ActionDispatcher registered in
 * start set the state and swap the icon and its content description, while clicks turn the current
 * state into a call on the SurfaceController. Clicks and state changes coordinate through
 * pendingClick and pendingAction, so only one click action is posted before the next releasing
 * state change; extra clicks meanwhile overwrite a single queued action. All posting goes through
 * a Handler on the main looper, so click work runs after onClick returns.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class ToggleImageController implements ActionDispatcher.Handler2 {
    private final ImageView imageView;
    private final SurfaceController callbacks;
    private final int iconOn;
    private final int iconOff;
    private final int iconBusy;
    private final Handler mainHandler;
    /**
     * True from the moment a click's action is posted until a state change with the flag false
     * arrives.
     */
    private boolean pendingClick;
    /**
     * The latest click action made while a click is pending; a later click replaces it, and
     * setState posts it.
     */
    private Runnable pendingAction;
    // 0 = off, 1 = on, 2 = busy
    private int state;

    public ToggleImageController(SurfaceController surfaceController, ImageView imageView, IconSet iconSet) {
        // Starts in the on state without touching the icon; start applies the on icon.
        this.state = 1;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.imageView = imageView;
        imageView.setOnClickListener(new ToggleImageController.ClickListener());
        iconOff = iconSet.offIconRes;
        iconOn = iconSet.onIconRes;
        iconBusy = iconSet.busyIconRes;
        this.callbacks = surfaceController;
    }

    /**
     * Static accessors let ClickListener read and write this controller's private fields.
     */
    static SurfaceController getCallbacks(ToggleImageController controller) {
        return controller.callbacks;
    }

    static Handler getHandler(ToggleImageController controller) {
        return controller.mainHandler;
    }

    static int getState(ToggleImageController controller) {
        return controller.state;
    }

    static boolean isPendingClick(ToggleImageController controller) {
        return controller.pendingClick;
    }

    static void setPendingAction(ToggleImageController controller, Runnable runnable) {
        controller.pendingAction = runnable;
    }

    static void setPendingClick(ToggleImageController controller, boolean bl) {
        controller.pendingClick = bl;
    }

    /**
     * Passes false, so switching to busy also releases a queued click.
     */
    private void showBusyIcon() {
        this.setState(2, false);
        this.imageView.setImageResource(this.iconBusy);
        this.imageView.setContentDescription(this.getResources().getString(ToggleStrings.BUSY_DESCRIPTION));
    }

    private void showOnIcon(boolean bl) {
        this.setState(1, bl);
        this.imageView.setImageResource(this.iconOn);
        this.imageView.setContentDescription(this.getResources().getString(ToggleStrings.ON_DESCRIPTION));
    }

    private void showOffIcon(boolean bl) {
        this.setState(0, bl);
        this.imageView.setImageResource(this.iconOff);
        this.imageView.setContentDescription(this.getResources().getString(ToggleStrings.OFF_DESCRIPTION));
    }

    private Resources getResources() {
        return this.imageView.getResources();
    }

    /**
     * With bl true, as from onDismiss and onReset, the state changes without releasing a pending
     * click. With bl false, pendingAction is posted and both pending fields are cleared. Example:
     * in state 1 a click posts runOff and sets pendingClick, and a second click before any event
     * stores another runOff. When onSubmit calls showOffIcon(false), the state becomes 0 and the
     * stored runOff is posted.
     */
    private void setState(int n, boolean bl) {
        this.state = n;
        if (!bl && this.pendingClick) {
            this.mainHandler.post(this.pendingAction);
            this.pendingAction = null;
            this.pendingClick = false;
        }
    }

    @Override
    public void onDismiss() {
        this.showOnIcon(true);
    }

    @Override
    public void onSubmit(ParcelableItem2 item, SubmitFeedback feedback) {
        this.showOffIcon(false);
    }

    /**
     * Ignored items leave the icon unchanged. Otherwise the icon shows busy when the surface
     * controller reports inactive, and on when it is active.
     */
    @Override
    public void onRemove(ParcelableItem2 item) {
        if (ItemFilter.shouldIgnore(item)) {
            return;
        }

        if (!this.callbacks.getController().isActive()) {
            this.showBusyIcon();
            return;
        }
        this.showOnIcon(false);
    }

    @Override
    public void onClear() {
        this.showBusyIcon();
    }

    @Override
    public void onSelect(ParcelableItem2 item) {
        if (ItemFilter.shouldIgnore(item)) {
            return;
        }
        this.showOnIcon(false);
    }

    @Override
    public void onReset() {
        this.showOffIcon(true);
    }

    /**
     * Call after construction to show the on icon and register a dispatcher wrapping this
     * controller on the event bus; no events reach the handler methods before this.
     */
    public void start() {
        this.showOnIcon(false);
        this.callbacks.getEventBus().register(new ActionDispatcher(this));
    }

    private class ClickListener implements View.OnClickListener {
        private ClickListener() {
        }

        private void runOn() {
            ToggleImageController.getCallbacks(ToggleImageController.this).stop();
        }

        private void runOff() {
            ToggleImageController.getCallbacks(ToggleImageController.this).setControlRequired(false);
        }

        private void runBusy() {
            ToggleImageController.getCallbacks(ToggleImageController.this).setControlRequired(true);
        }

        /**
         * Maps the state to an action: off calls stop, on calls setControlRequired(false), and
         * busy calls setControlRequired(true); any other state value yields no action. The first
         * click posts its action and sets pendingClick, and further clicks only replace
         * pendingAction until setState releases it.
         */
        @Override
        public void onClick(View view) {
            Runnable runnable = null;
            switch (ToggleImageController.getState(ToggleImageController.this)) {
                case 0: {
                    runnable = () -> runOn();
                    break;
                }
                case 1: {
                    runnable = () -> runOff();
                    break;
                }
                case 2: {
                    runnable = () -> runBusy();
                }
            }
            if (runnable != null) {
                if (!ToggleImageController.isPendingClick(ToggleImageController.this)) {
                    ToggleImageController.getHandler(ToggleImageController.this).post(runnable);
                    ToggleImageController.setPendingClick(ToggleImageController.this, true);
                } else {
                    ToggleImageController.setPendingAction(ToggleImageController.this, runnable);
                }
            }
        }
    }

    /**
     * The constructor takes its arguments in the order off, on, busy.
     */
    public static class IconSet {
        public final int offIconRes;
        public final int onIconRes;
        public final int busyIconRes;

        public IconSet(int n, int n2, int n3) {
            this.offIconRes = n;
            this.onIconRes = n2;
            this.busyIconRes = n3;
        }
    }
}
