/*
 * Describes a click destination that opens the tweet composer with optional text, optional media
 * and a prefix flag. Equality, hashing and toString use those three values. The nested serializer
 * and builder move them to and from a stream, and the write order must match the read order.
 */
package unnamed

import java.io.IOException

/**
 * A destination that opens the tweet creation interface
 */
class TweetComposerDestination(
    val text: String?,
    val mediaEntity: ActionEntity?,
    val isPrefix: Boolean
) : SerializableBase {
    private val destinationName = ClickDestination.TWEET_COMPOSER

    /**
     * The destination name is constant and left out, so equality depends only on the text, the
     * media and the prefix flag.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TweetComposerDestination) return false

        if (text != o.text) return false
        if (mediaEntity != o.mediaEntity) return false
        return isPrefix == o.isPrefix
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (mediaEntity?.hashCode() ?: 0)
        // Example: null text, null media and isPrefix true give 31*(31*0+0)+1 = 1.
        result = 31 * result + (if (isPrefix) 1 else 0)
        return result
    }

    object DestinationSerializer : Serializer<TweetComposerDestination, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, builder: Builder, version: Int) {
            // The version argument is not used; fields are read in write order: text, prefix flag,
            // then media through the ActionEntity serializer.
            builder.setText(input.readString()).setPrefix(input.readBoolean()).setMediaEntity(input.readObject(
                ActionEntity.SERIALIZER))
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, destination: TweetComposerDestination) {
            output.writeString(destination.text).writeBoolean(destination.isPrefix).writeObject(
                destination.mediaEntity, ActionEntity.SERIALIZER)
        }
    }

    class Builder : unnamed.Builder<TweetComposerDestination>() {
        private var text: String? = null
        private var mediaEntity: ActionEntity? = null
        /**
         * Unset fields give null text, null media and a false prefix flag.
         */
        private var isPrefix: Boolean = false

        override fun createInstance(): TweetComposerDestination {
            return TweetComposerDestination(text, mediaEntity, isPrefix)
        }

        fun setText(text: String?): Builder {
            this.text = text
            return this
        }

        fun setMediaEntity(mediaEntity: ActionEntity?): Builder {
            this.mediaEntity = mediaEntity
            return this
        }

        fun setPrefix(prefix: Boolean): Builder {
            isPrefix = prefix
            return this
        }
    }

    override val name: ClickDestination
        get() = destinationName

    override fun toString(): String {
        return "TweetComposerDestination(text=$text, mediaEntity=$mediaEntity, isPrefix=$isPrefix)"
    }
}
