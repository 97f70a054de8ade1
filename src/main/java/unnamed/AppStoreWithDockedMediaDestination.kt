/*
 * Holds a click destination that pairs app store data with a docked media entity, along with a
 * builder and a serializer that rebuild it from a stream and write it back. Reading fills the
 * builder field by field, and the builder checks that both values are present before it constructs
 * the immutable data class. Writing emits the same two objects in the same order that reading
 * expects.
 */
package unnamed

import java.io.IOException

data class AppStoreWithDockedMediaDestination(val storeData: AppStoreData, val mediaEntity: ActionEntity) : SerializableBase {

        override val name = ClickDestination.APP_STORE_WITH_DOCKED_MEDIA

        class AppStoreWithDockedMediaDestinationBuilder : ObjectBuilder<AppStoreWithDockedMediaDestination>() {

            private var storeData: AppStoreData? = null
            private var mediaEntity: ActionEntity? = null

            /**
             * Both fields must be non-null, because createInstance unwraps them with !! and would
             * throw if either were missing.
             */
            override fun isValidBase(): Boolean {
                return super.isValidBase() && storeData != null && mediaEntity != null
            }

            override fun createInstance(): AppStoreWithDockedMediaDestination {
                return AppStoreWithDockedMediaDestination(storeData!!, mediaEntity!!)
            }

            fun setMediaEntity(mediaEntity: ActionEntity?): AppStoreWithDockedMediaDestinationBuilder {
                this.mediaEntity = mediaEntity
                return this
            }

            fun setStoreData(storeData: AppStoreData?): AppStoreWithDockedMediaDestinationBuilder {
                this.storeData = storeData
                return this
            }

        }

        /**
         * Serializer for this object.
         */
        object AppStoreWithDockedMediaDestinationSerializer : SerializerBase<AppStoreWithDockedMediaDestination, AppStoreWithDockedMediaDestinationBuilder>() {

            override fun createBuilder(): AppStoreWithDockedMediaDestinationBuilder {
                return AppStoreWithDockedMediaDestinationBuilder()
            }

            @Throws(IOException::class, ClassNotFoundException::class)
            override fun readFields(input: Input, builder: AppStoreWithDockedMediaDestinationBuilder, version: Int) {
                // The version argument is ignored here. Store data is read before the media
                // entity, matching the order used by writeFields, so changing the order on only
                // one side would break round trips.
                builder.setStoreData(input.readObject(AppStoreData.SERIALIZER)).setMediaEntity(input.readObject(ActionEntity.SERIALIZER))
            }

            @Throws(IOException::class)
            override fun writeFields(output: ObjectOutput2<*>, destination: AppStoreWithDockedMediaDestination) {
                output.writeObject(destination.storeData, AppStoreData.SERIALIZER).writeObject(destination.mediaEntity, ActionEntity.SERIALIZER)
            }
        }

    }
