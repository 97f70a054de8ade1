package unnamed

interface ConfigDefaults {

    /**
     * @return The default maximum number of items.
     */
    fun getMaxItems(): Int {
        // Implementers that do not override this get 12.
        return 12
    }
}
