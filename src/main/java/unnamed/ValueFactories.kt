package unnamed

/**
 * Factories whose default implementations each return a new [DefaultValue].
 */
interface ValueFactories {
    /**
     * Every call returns a fresh DefaultValue. Either factory can be overridden alone.
     */
    fun createPrimaryValue(): PrimaryValue = DefaultValue()

    fun createSecondaryValue(): SecondaryValue = DefaultValue()
}
