/*
 * Sends each module to the repository or publisher that matches its runtime type.
 */
package unnamed

class ModuleDispatcher(
    private val aboutModuleRepository: ConfigurableListState,
    private val revueModuleRepository: RevueModuleRepository,
    private val shopModuleRepository: ShopModuleRepository,
    private val linkModuleRepository: LinkModuleEventPublisher
) {

    fun dispatch(module: Module) {
        // Checks run in order, so the first matching type wins, and a module matching none of them
        // is dropped silently.
        when (module) {
            is ProfileModuleInfo -> aboutModuleRepository.handleModule(module)
            is RevueModule -> revueModuleRepository.handleModule(module)
            is ProfileModule -> shopModuleRepository.handleModule(module)
            is LinkModule ->  linkModuleRepository.publish(module)
        }
    }

}
