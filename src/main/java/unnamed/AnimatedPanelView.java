package unnamed;

import android.view.animation.Interpolator;

/**
 * A view that moves between discrete states. animateToState and snapToState take the state as an
 * int, while getCurrentState and setCurrentState use FeedItems.
 */
public interface AnimatedPanelView extends ViewComponent {

    /**
     * Current state of the view
     *
     * @return one of the states {@link FeedItems}
     */
    FeedItems getCurrentState();

    /**
     * Animates the view into the given state using the given interpolator.
     *
     * @param state    state which animates the view to
     */
    void animateToState(int state, Interpolator interpolator);

    /**
     * Moves the view into the given state using the given interpolator.
     *
     * @param state        state which the view is moved to
     * @param interpolator interpolator used for the move
     */
    void snapToState(int state, Interpolator interpolator);

    /**
     * Sets the state on the view.
     */
    void setCurrentState(FeedItems state);

    /**
     * Sets the progress value of the view.
     */
    void setProgress(float progress);

    /**
     * Observes the states of the view.
     */
    io.reactivex.Observable<FeedItems> observeStates();

    /**
     * Emits expanded changes; isExpanded() returns the current value synchronously.
     */
    io.reactivex.Observable<Boolean> observeIsExpanded();

    io.reactivex.Observable<Boolean> observeIsCollapsed();

    io.reactivex.Observable<Boolean> observeIsAnimating();

    boolean isExpanded();
}
