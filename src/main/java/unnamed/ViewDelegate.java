package unnamed;

import io.reactivex.Observable;

/**
 * The view side of a screen in the model-view-intent loop: it renders each state, carries out
 * each one-off effect, and hands on what the user does as intents. Delegates name these steps in
 * several ways; each default forwards to the next name, so whichever one a delegate gives is the
 * one that runs.
 */
public interface ViewDelegate<S, I, E> {

    default void render(S state) {
        renderState(state);
    }

    default void renderState(S state) {
        bindState(state);
    }

    default void bindState(S state) {
        update(state);
    }

    default void update(S state) {
    }

    default void handleEffect(E effect) {
        onEffect(effect);
    }

    default void onEffect(E effect) {
        renderEffect(effect);
    }

    default void renderEffect(E effect) {
        applyEffect(effect);
    }

    default void applyEffect(E effect) {
        showEffect(effect);
    }

    default void showEffect(E effect) {
        processEffect(effect);
    }

    default void processEffect(E effect) {
    }

    /** What the user does, as intents for the view model; none by default. */
    default Observable<I> intents() {
        return events();
    }

    default Observable<I> events() {
        return userIntents();
    }

    default Observable<I> userIntents() {
        return viewEvents();
    }

    default Observable<I> viewEvents() {
        return uiEvents();
    }

    default Observable<I> uiEvents() {
        return userActions();
    }

    default Observable<I> userActions() {
        return observeViewShown();
    }

    default Observable<I> observeViewShown() {
        return Observable.never();
    }
}
