/*
 * Models a swipeable media component made from a list of action entities. It is created only
 * through its builder. Its serializer reads and writes only the media list.
 */
package unnamed

import java.io.IOException

data class SwipeableMediaComponent private constructor(
    @JvmField val mediaList: List<ActionEntity>,
    override val destination: Destination?,
    override val name: ComponentType = ComponentType.SWIPEABLE_MEDIA
) : Component {
    /**
     * Both flags look only at the last entry; with an empty list both are false.
     */
    val isVideo = mediaList.lastOrNull()?.media?.type == MediaEntity.Type.VIDEO
    val isImage = mediaList.lastOrNull()?.media?.type == MediaEntity.Type.IMAGE
    /**
     * Lazy, and true only when the list is non-empty and every entry's destination is the app
     * store; an entry with no destination makes it false.
     */
    val isAppStore: Boolean by lazy {
        mediaList.isNotEmpty() && mediaList.all { it.destination?.name == DestinationType.APP_STORE }
    }
    val isBrowser: Boolean by lazy {
        mediaList.isNotEmpty() && mediaList.all { it.destination?.name == DestinationType.BROWSER }
    }

    class Builder() : Component.BaseBuilder<SwipeableMediaComponent, Builder>() {
        private var mediaList: List<ActionEntity>? = null

        constructor(mediaList: List<ActionEntity>?) : this() {
            this.mediaList = mediaList
        }

        /**
         * Rejects a null or empty list; internalBuild asserts that the list is non-null, so it
         * depends on this check passing first.
         */
        override fun isValid(): Boolean = super.isValid() && !mediaList.isNullOrEmpty()

        override fun internalBuild(): SwipeableMediaComponent = SwipeableMediaComponent(mediaList!!, destination())

        fun setMediaList(updatedMediaList: List<ActionEntity>?): Builder = apply { mediaList = updatedMediaList }
    }

    object SwipeableMediaComponentSerializer : SerializerBase<SwipeableMediaComponent, Builder>() {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readValue(input: Input, out: Builder, revision: Int) {
            out.setMediaList(input.read(CollectionSerializers.list(ActionEntity.SERIALIZER)))
        }

        override fun createBuilder(): Builder = Builder()

        @Throws(IOException::class)
        override fun writeValue(output: Output<*>, value: SwipeableMediaComponent) {
            output.write(value.mediaList, CollectionSerializers.list(ActionEntity.SERIALIZER))
        }
    }
}
