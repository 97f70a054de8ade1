/*
 * Immutable media component holding an optional media entity, an optional button, a destination, a
 * drawable id and a component type chosen at build time. Instances come from
 * MediaComponentBuilder, which checks validity and picks the type. Serializer writes and reads
 * them in a fixed field order.
 */
package unnamed

data class MediaComponent private constructor(
    @JvmField val mediaEntity: ActionEntity?,
    @JvmField val button: CtaAction?,
    override val destination: SerializableBase?,
    override val name: ComponentType,
    val defaultDrawable: Int
) : Component {

    /**
     * Both methods use the same field order: destination, media entity, drawable, button. The name
     * is never written; on read, the builder recomputes it from the entity and drawable.
     */
    object Serializer : BuilderSerializer<MediaComponent, MediaComponentBuilder>() {

        override fun createBuilder(): MediaComponentBuilder {
            return MediaComponentBuilder()
        }

        override fun deserializeToBuilder(
            input: Input,
            builder: MediaComponentBuilder,
            version: Int
        ) {
            builder.setDestination(input.readObject(SerializableBase.SERIALIZER))
            builder.setMediaEntity(input.readObject(ActionEntity.SERIALIZER))
            builder.setDefaultDrawable(input.readInt())
            builder.setButton(input.readObject(CtaAction.SERIALIZER))
        }

        override fun serializeObject(output: Output<*>, component: MediaComponent) {
            output.writeObject(component.destination, SerializableBase.SERIALIZER)
            output.writeObject(component.mediaEntity, ActionEntity.SERIALIZER)
            output.writeInt(component.defaultDrawable)
            output.writeObject(component.button, CtaAction.SERIALIZER)
        }
    }

    class MediaComponentBuilder(
        private var mediaEntity: ActionEntity? = null,
        private var button: CtaAction? = null,
        private var defaultDrawable: Int = 0,
    ) : Component.Builder<MediaComponent, MediaComponentBuilder>() {

        fun setButton(button: CtaAction?) = this.apply {
            this.button = button
        }

        fun setDefaultDrawable(defaultDrawable: Int) = this.apply {
            this.defaultDrawable = defaultDrawable
        }

        fun setMediaEntity(mediaEntity: ActionEntity?) = this.apply {
            this.mediaEntity = mediaEntity
        }

        override fun isValid(): Boolean {
            // Valid with a media entity of known type, or else with a nonzero default drawable.
            // Because && binds tighter than ||, a null entity with drawable 5 passes.
            return mediaEntity != null && mediaEntity!!.mediaType != ActionEntity.MediaType.UNKNOWN || defaultDrawable != 0
        }

        override fun buildObject(): MediaComponent {
            return MediaComponent(mediaEntity, button, getDestination(), resolveName(), defaultDrawable)
        }

        /**
         * A null entity with a nonzero drawable becomes IMAGE. Otherwise the entity's media type
         * decides, and any other type, including a null entity with drawable 0, throws.
         */
        private fun resolveName(): ComponentType {
            return if (mediaEntity == null && defaultDrawable != 0) {
                ComponentType.IMAGE
            } else when (mediaEntity?.mediaType) {
                ActionEntity.MediaType.IMAGE -> ComponentType.IMAGE
                ActionEntity.MediaType.VIDEO -> ComponentType.VIDEO
                ActionEntity.MediaType.MODEL3D -> ComponentType.PRODUCT_EXPLORER
                else -> throw IllegalArgumentException("Unsupported MediaEntity type: ${mediaEntity?.mediaType}")
            }
        }

    }
}
