/*
 * Immutable component holding a TwitterUser, text content, subscriber and member counts and an
 * optional destination, with TWITTER_LIST_DETAILS as its default type. The serializer writes the
 * fields in a fixed order and reads them back through a builder, which requires the user and the
 * content to be set before it builds.
 */
package unnamed

import java.io.IOException

data class TwitterListDetailsComponent private constructor(
    @JvmField val twitterUser: TwitterUser,
    @JvmField val content: String,
    @JvmField val subscriberCount: Int,
    @JvmField val memberCount: Int,
    override val destination: Destination?,
    override val name: ComponentType = ComponentType.TWITTER_LIST_DETAILS
) : Component {

    object TwitterListDetailsComponentSerializer : Serializer<TwitterListDetailsComponent, TwitterListDetailsComponentBuilder>() {
        override fun createBuilder(): TwitterListDetailsComponentBuilder {
            // Starts with no user or content and with zero counts; readValue then fills in every
            // field.
            return TwitterListDetailsComponentBuilder(null, null, 0, 0)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readValue(input: Input, builder: TwitterListDetailsComponentBuilder, i: Int) {
            builder.setDestination(input.readNullableObject(Destination.SERIALIZER))
            builder.setContent(input.readNotNullString())
            builder.setSubscriberCount(input.readInt())
            builder.setMemberCount(input.readInt())
            builder.setTwitterUser(input.readNotNullObject(TwitterUser.SERIALIZER))
        }

        @Throws(IOException::class)
        override fun writeValue(output: Output<*>, twitterListDetailsComponent: TwitterListDetailsComponent) {
            output.writeNullableObject(twitterListDetailsComponent.destination, Destination.SERIALIZER)
            output.writeString(twitterListDetailsComponent.content)
            output.writeInt(twitterListDetailsComponent.subscriberCount)
            output.writeInt(twitterListDetailsComponent.memberCount)
            output.writeNullableObject(twitterListDetailsComponent.twitterUser, TwitterUser.SERIALIZER)
        }
    }

    class TwitterListDetailsComponentBuilder(private var twitterUser: TwitterUser? = null, private var content: String? = null, private var subscriberCount: Int = 0, private var memberCount: Int = 0) : Component.Builder<TwitterListDetailsComponent, TwitterListDetailsComponent.TwitterListDetailsComponentBuilder>() {
        /**
         * The counts default to zero and the destination is optional, so only the user and the
         * content decide validity.
         */
        public override val isValid: Boolean
            get() {
                return twitterUser != null && content != null
            }

        override fun buildComponent(): TwitterListDetailsComponent {
            // The non-null assertions rely on isValid having been true; calling this with the user
            // or the content unset throws a NullPointerException.
            return TwitterListDetailsComponent(twitterUser!!, content!!, subscriberCount, memberCount, getDestination())
        }

        fun setContent(content: String): TwitterListDetailsComponentBuilder {
            this.content = content
            return this
        }

        fun setMemberCount(memberCount: Int): TwitterListDetailsComponentBuilder {
            this.memberCount = memberCount
            return this
        }

        fun setSubscriberCount(subscriberCount: Int): TwitterListDetailsComponentBuilder {
            this.subscriberCount = subscriberCount
            return this
        }

        fun setTwitterUser(twitterUser: TwitterUser): TwitterListDetailsComponentBuilder {
            this.twitterUser = twitterUser
            return this
        }
    }
}
