/*
 * Carries app store data as a click destination and round-trips it through a builder-based
 * serializer. deserializeInto reads an AppStoreData into the builder, the builder's validity check
 * requires that value, and writeTo writes it back with the same AppStoreData serializer.
 */
package unnamed

/**
 * Destination object for routing to the app store. It contains app store related data to display.
 */
data class AppStoreDestination(

    @JvmField
    val storeData : AppStoreData

) : SerializableBase {

    /**
     * Fixed routing key: every instance reports APP_STORE, whatever data it holds.
     */
    override val name: ClickDestination = ClickDestination.APP_STORE


    class AppStoreDestinationBuilder : ObjectBuilder<AppStoreDestination>() {

        private var storeData : AppStoreData? = null

        fun setStoreData(storeData: AppStoreData?): AppStoreDestinationBuilder {
            this.storeData = storeData
            return this
        }

        /**
         * Adds a non-null storeData requirement to the base checks, and createInstance relies on
         * it through its !! assertion.
         */
        override fun isValidBase(): Boolean {
            return super.isValidBase() && (storeData != null)
        }

        override fun createInstance(): AppStoreDestination {
            return AppStoreDestination(storeData!!)
        }

    }

    object AppStoreDestinationSerializer : Serializer<AppStoreDestination, AppStoreDestinationBuilder>(){

        override fun createBuilder(): AppStoreDestinationBuilder {
            return AppStoreDestinationBuilder()
        }

        override fun deserializeInto(
            input: Input,
            builder: AppStoreDestinationBuilder,
            version: Int
        ) {
            builder.setStoreData(input.readObject(AppStoreData.SERIALIZER))
        }

        override fun writeTo(output: Output<*>, destination: AppStoreDestination) {
            output.writeObject(destination.storeData, AppStoreData.SERIALIZER)
        }

    }

}
