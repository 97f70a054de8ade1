package unnamed

/**
 * Acts on the one-off effects that a view model emits, such as navigation. Implementers override
 * one of handle, handleEffect, accept, onEffect or dispatchEffect; each of these defaults to the
 * next, so every name reaches the one that is overridden.
 */
interface EffectHandler4<E> {
    fun handle(effect: E): Unit = handleEffect(effect)

    fun handleEffect(effect: E): Unit = accept(effect)

    fun accept(effect: E): Unit = onEffect(effect)

    fun onEffect(effect: E): Unit = dispatchEffect(effect)

    fun dispatchEffect(effect: E): Unit = handle(effect)
}
