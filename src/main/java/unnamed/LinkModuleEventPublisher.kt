package unnamed

/**
 * Transforms link module values and hands them to the domain data dispatcher
 * while [ProfileModuleFlags] allows it.
 */
class LinkModuleEventPublisher(
    private val linkModuleDomainDataDispatcher: LinkModuleDomainDataDispatcher,
    private val linkModuleDataTransformer: LinkModuleDataTransformer
) {
    fun publish(value: LinkModule) {
        // When the flag is off, the value is dropped rather than transformed.
        if (ProfileModuleFlags.isEnabled()) {
            linkModuleDomainDataDispatcher.dispatch(linkModuleDataTransformer.transform(value))
        }
    }
}
