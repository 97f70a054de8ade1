/*
 * Do-nothing listener for code that requires a StateTransition.Listener; start, end, pause and
 * cancel events are all ignored.
 */
package unnamed;

/**
 * A {@link StateTransition.Listener} that does nothing.
 */
public class NoOpListener3 implements StateTransition.Listener {

    @Override
    public void onStart(StateTransition transition) {

    }

    @Override
    public void onEnd(StateTransition transition) {

    }

    @Override
    public void onPause(StateTransition transition) {

    }

    @Override
    public void onCancel(StateTransition transition) {

    }
}
