/*
 * Runs a dock animation through the dock view's message queue: start posts onDock, then
 * animateDock. animateDock starts the animator from getAnimator and routes its callbacks through a
 * wrapper. The wrapper disables the dock parent while the animation runs, enables it again on end
 * or cancel, and forwards each event to the listener given to setListener. When getAnimator
 * returns null, the failure is reported and the listener gets a cancel instead.
 */
package unnamed;

import android.view.View;

/**
 * An base class for {@code DockAnimator} implementations that supports setting a DockListener.
 */
public abstract class DockAnimatorBase implements DockAnimator {

    protected final DockProvider dockProvider;
    protected DockListener listener;

    protected DockAnimatorBase(DockProvider dockProvider) {
        this.dockProvider = dockProvider;
    }

    /**
     * Invoked before starting the animation.
     */
    public abstract void onDock();

    private View getDockView() {
        return dockProvider.getDockViews().getDockView();
    }

    private View getDockParent() {
        return dockProvider.getDockViews().getDockParent();
    }

    /**
     * The listener is captured into the wrapper here, so a setListener call made after this point
     * does not reach an animation that is already running.
     */
    private void animateDock() {
        androidx.core.view.ViewPropertyAnimatorCompat dockAnimator = getAnimator();
        if (dockAnimator != null) {
            dockAnimator.setListener(new ListenerWrapper(listener, getDockParent()));
            dockAnimator.start();
        } else {
            ErrorReporter.report(new IllegalArgumentException("Dock animator is null"));
            //if animator is null call onCancel to indicate we failed
            if (listener != null) {
                listener.onAnimationCancel(getDockView());
            }

        }
    }

    @Override
    public void start() {
        // Both posts go to the same view's queue, so onDock runs before the animation starts.
        getDockView().post(this::onDock);
        getDockView().post(this::animateDock);
    }

    @Override
    public void setListener(DockListener listener) {
        this.listener = listener;
    }

    /**
     * A wrapper for the DockListener that clears the references once the animation ends or is cancelled.
     */
    private static class ListenerWrapper implements DockListener {
        private DockListener delegate;
        private View view;

        ListenerWrapper(DockListener listener, View parent) {
            delegate = listener;
            view = parent;
        }

        /**
         * Dropping both references after end or cancel turns any later callback into a no-op for
         * the view and the delegate.
         */
        private void clear() {
            delegate = null;
            view = null;
        }

        private void setViewEnabled(boolean enabled) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            setViewEnabled(true);
            if (delegate != null) {
                delegate.onAnimationEnd(view);
            }
            clear();
        }

        @Override
        public void onAnimationCancel(View view) {
            setViewEnabled(true);
            if (delegate != null) {
                delegate.onAnimationCancel(view);
            }
            clear();
        }

        @Override
        public void onAnimationStart(View view) {
            setViewEnabled(false);
            if (delegate != null) {
                delegate.onAnimationStart(view);
            }
        }

    }
}
