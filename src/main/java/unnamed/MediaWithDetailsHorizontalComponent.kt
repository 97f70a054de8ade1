/*
 * An immutable component that pairs a required media entity with an optional topic detail and an
 * optional destination. Its constructor is private, so instances come from Builder, and the
 * serializer reads fields into a Builder and then builds. name is never passed by build, so built
 * instances always keep the MEDIA_WITH_DETAILS_HORIZONTAL default. equals and hashCode cover all
 * four properties.
 */
package unnamed

import java.io.IOException

class MediaWithDetailsHorizontalComponent private constructor(
    val mediaEntity: ActionEntity,
    val topicDetailItem: TopicDetailItem?,
    override val destination: SerializableBase?,
    override val name: ComponentType = ComponentType.MEDIA_WITH_DETAILS_HORIZONTAL
) : Component {

    class Builder(
        private var mediaEntity: ActionEntity? = null,
        private var topicDetailItem: TopicDetailItem? = null
    ) : Component.Builder<MediaWithDetailsHorizontalComponent, Builder>() {

        fun setMediaEntity(mediaEntity: ActionEntity): Builder = apply {
            this.mediaEntity = mediaEntity
        }

        fun setTopicDetailItem(topicDetailItem: TopicDetailItem?): Builder = apply {
            this.topicDetailItem = topicDetailItem
        }

        /**
         * All three values must be set, topicDetailItem included, even though the component itself
         * accepts a null one.
         */
        override fun isValid(): Boolean = mediaEntity != null && (destination != null) && topicDetailItem != null

        /**
         * build does not call isValid. mediaEntity!! throws a NullPointerException if no media
         * entity was set, while a null topic detail or destination passes through unchanged.
         */
        override fun build(): MediaWithDetailsHorizontalComponent {
            return MediaWithDetailsHorizontalComponent(
                mediaEntity!!,
                topicDetailItem,
                destination
            )
        }
    }

    object MediaWithDetailsHorizontalComponentSerializer : SerializerBase<MediaWithDetailsHorizontalComponent, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }

        /**
         * Fields are read in the same order writeInternal writes them: destination, media entity,
         * topic detail. version is ignored, so the two methods must always keep matching orders.
         * The media entity goes through readNotNullObject, so a null there cannot reach the
         * setter.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readInternal(input: Input, builder: Builder, version: Int) {
            builder.setDestination(input.read(SerializableBase.baseSerializer))
            builder.setMediaEntity(input.readNotNullObject(ActionEntity.SERIALIZER))
            builder.setTopicDetailItem(input.read(TopicDetailItem.Serializer))
        }

        @Throws(IOException::class)
        override fun writeInternal(output: Output<*>, component: MediaWithDetailsHorizontalComponent) {
            output.write(component.destination, SerializableBase.baseSerializer)
            output.write(component.mediaEntity, ActionEntity.SERIALIZER)
            output.write(component.topicDetailItem, TopicDetailItem.Serializer)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaWithDetailsHorizontalComponent) return false

        if (mediaEntity != other.mediaEntity) return false
        if (topicDetailItem != other.topicDetailItem) return false
        if (destination != other.destination) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Hashes the same four properties that equals compares, counting a null as 0, so equal
     * components give equal hashes.
     */
    override fun hashCode(): Int {
        var result = mediaEntity.hashCode()
        result = 31 * result + (topicDetailItem?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaWithDetailsHorizontalComponent(mediaEntity=$mediaEntity, topicDetailItem=$topicDetailItem, destination=$destination, name=$name)"
    }
}
