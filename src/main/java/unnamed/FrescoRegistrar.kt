package unnamed

/**
 * Initializes the Fresco image library
 */
class FrescoRegistrar(frescoProvider: InstanceProvider<FrescoInitializer>, objectInitializer: ConditionalRunner) {

    /**
     * Setup is handed to the runner at construction, with default options.
     */
    init {
        objectInitializer.run(frescoProvider, InitOptions.defaults())
    }
}
