/*
 * A window controller that sends visibility, state and enabled checks to the presenter, which it
 * holds cast as a WindowDelegate. Only activate also runs the base behavior, calling the base
 * class first and then the delegate. The other overrides go to the delegate alone and skip the
 * base class.
 */
package unnamed;

import android.view.WindowManager;

/**
 * Window controller that forwards its calls to a {@link WindowDelegate}.
 */
public class WindowController extends BaseWindowController {

    WindowDelegate delegate;

    public WindowController(WindowDelegateBase presenter, WindowLayout window,
            WindowStateHolder windowState,
            WindowManager windowManager, FlingConstants flingConstants,
            SafeAreaCalculator safeAreaCalculator) {
        super(presenter, window, windowState, windowManager, flingConstants, safeAreaCalculator);
        // The presenter must be a WindowDelegate, or this cast throws ClassCastException during
        // construction.
        delegate = (WindowDelegate) presenter;
    }

    @Override
    public void activate() {
        super.activate();
        delegate.activateDelegate();
    }

    @Override
    public void setVisible(boolean visible) {
        delegate.setDelegateVisible(visible);
    }

    @Override
    public void setState(WindowMode state) {
        // The window mode is converted with WindowModeMapper.toMode before it reaches the
        // delegate.
        delegate.setDelegateState(WindowModeMapper.toMode(state));
    }

    @Override
    public boolean isEnabled() {
        return delegate.isDelegateEnabled();
    }
}
