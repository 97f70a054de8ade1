/*
 * Supplies a default that returns the given mode state holder itself as the state controller.
 */
package unnamed

interface FlowTypeProviders {

    object Defaults {
        @JvmStatic
        fun provideFlowTypes(providers: FlowTypeProviders, flowTypeRepository: ModeStateHolder) : StateController {
            return flowTypeRepository
        }
    }
}
