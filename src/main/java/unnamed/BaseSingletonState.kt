/*
 * Sealed ActionType hierarchy; InitialState is a stateless singleton case.
 */
package unnamed

sealed class BaseSingletonState private constructor() : ActionType {

    object InitialState : BaseSingletonState()
}
