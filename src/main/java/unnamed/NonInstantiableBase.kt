package unnamed

/**
 * Base class that can be inherited from but can't be instantiated.
 */
sealed class NonInstantiableBase {
    /**
     * The private constructor keeps this sealed base from being instantiated directly.
     */
    private constructor()
}
