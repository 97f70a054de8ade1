package unnamed;

/**
 * A part of a screen that keeps a state (S) across the screen's recreation: its owner asks for the
 * state to save and hands it back on restore. The presenters of this app name the steps
 * differently: each is declared under all its names, each handing on to the next, so that a
 * presenter overrides the one it names.
 */
public interface StatefulPresenter<S> {

    default S saveState() {
        return getSavedState();
    }

    default S getSavedState() {
        return save();
    }

    /** The state to keep; none by default. */
    default S save() {
        return null;
    }

    default void restoreState(S state) {
        restore(state);
    }

    default void restore(S state) {
    }

    /** The key that the state is kept under: the presenter's class by default. */
    default String getStateKey() {
        return getKey();
    }

    default String getKey() {
        return getClass().getName();
    }

    /** The kept state is no longer needed. */
    default void onStateReleased() {
        release();
    }

    default void release() {
    }
}
