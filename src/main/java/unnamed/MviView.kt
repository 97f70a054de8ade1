package unnamed

import io.reactivex.Observable

/**
 * The view side of a view model: it renders each state, sends the user's intents and acts on
 * effects. Implementers override render or renderState, and one of the intent sources (the
 * intents property or function, events, uiEvents); each name defaults to the next one. Effects
 * are ignored unless handleEffect or renderEffect is overridden.
 */
interface MviView<VS, I, E> {
    fun render(state: VS): Unit = renderState(state)

    fun renderState(state: VS): Unit = render(state)

    val intents: Observable<I>
        get() = intents()

    fun intents(): Observable<I> = events()

    fun events(): Observable<I> = uiEvents()

    fun uiEvents(): Observable<I> = intents

    fun handleEffect(effect: E): Unit = renderEffect(effect)

    fun renderEffect(effect: E) {
    }
}
