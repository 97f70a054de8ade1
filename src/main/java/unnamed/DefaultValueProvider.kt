package unnamed

/**
 * Defines a contract for providing a default value.
 */
interface DefaultValueProvider {
    /**
     * Returns the default integer value, which is [Strings.default_value] unless overridden.
     */
    fun getDefaultValue(): Int = Strings.default_value
}
