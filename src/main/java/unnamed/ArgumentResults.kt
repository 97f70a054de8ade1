package unnamed

/** The default empty-state configuration that the list graphs provide. */
object ArgumentResults {
    @JvmStatic
    fun create(): ArgumentResult = ArgumentResult.ViewConfigurationBuilder().build()

    @JvmStatic
    fun get(): ArgumentResult = create()
}
