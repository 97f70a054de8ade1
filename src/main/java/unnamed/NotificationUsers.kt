/*
 * Groups a notification's recipient, its optional sender and original sender, and its context
 * users, with value equality and a versioned serializer. Reading fills a NotificationUsersBuilder
 * field by field, in the same order that writing emits them, and the builder's
 * secondary-constructor path then turns it into an instance. When the builder validates, a missing
 * original sender is filled in with the sender.
 */
package unnamed

class NotificationUsers(
    @JvmField val recipient: NotificationUser,
    @JvmField val sender: NotificationUser?,
    @JvmField val originalSender: NotificationUser?,
    @JvmField val contextUsers: List<NotificationContextUser>
) {

    val originalSenderId: String?
        get() = originalSender?.avatarUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationUsers) return false

        if (recipient != other.recipient) return false
        if (sender != other.sender) return false
        if (originalSender != other.originalSender) return false
        if (contextUsers != other.contextUsers) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with a null sender or original sender
     * counting as 0, so equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = recipient.hashCode()
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (originalSender?.hashCode() ?: 0)
        result = 31 * result + contextUsers.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationUsers(" +
                "recipient=$recipient, " +
                "sender=$sender, " +
                "originalSender=$originalSender, " +
                "contextUsers=$contextUsers)"
    }

    object NotificationUsersSerializer : Serializer<NotificationUsers, NotificationUsersBuilder>() {

        override fun newBuilder(): NotificationUsersBuilder = NotificationUsersBuilder()

        /**
         * Reads must stay in the order that write emits: recipient, sender, original sender, then
         * context users. The recipient is read as non-null, and an absent context-user list
         * becomes an empty list, so contextUsers is never null.
         */
        override fun readInto(input: Input, builder: NotificationUsersBuilder, version: Int) {
            builder.setRecipientChecked(input.readNotNullObject(NotificationUser.CODEC))
                    .setSender(input.readNullableObject(NotificationUser.CODEC))
                    .setOriginalSender(input.readNullableObject(NotificationUser.CODEC))
                    .setContextUsers(input.readNullableObject(NotificationContextUser.LIST_SERIALIZER).orEmpty())
        }

        /**
         * Writes the four fields with the same codecs that readInto uses; changing this order or
         * any codec makes readInto misread the data.
         */
        override fun write(output: Output<*>, recipients: NotificationUsers) {
            output.writeObject(recipients.recipient, NotificationUser.CODEC)
                    .writeObject(recipients.sender, NotificationUser.CODEC)
                    .writeObject(recipients.originalSender, NotificationUser.CODEC)
                    .writeObject(recipients.contextUsers, NotificationContextUser.LIST_SERIALIZER)
        }
    }

    class NotificationUsersBuilder : Builder<NotificationUsers>() {
        /**
         * Must be set through setRecipientChecked before createInstance; otherwise the secondary
         * constructor's read of this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        lateinit var recipient: NotificationUser
        var sender: NotificationUser? = null
            private set

        var originalSender: NotificationUser? = null
            private set
        var contextUsers: List<NotificationContextUser> = emptyList()
            private set

        /**
         * Example: a builder with sender A and no original sender ends with originalSender A,
         * while an explicitly set original sender is kept.
         */
        override fun validate() {
            if (originalSender == null) {
                originalSender = sender
            }
        }

        fun setRecipientChecked(recipient: NotificationUser): NotificationUsersBuilder {
            this.recipient = recipient
            return this
        }

        fun setSender(sender: NotificationUser?): NotificationUsersBuilder {
            this.sender = sender
            return this
        }

        fun setOriginalSender(originalSender: NotificationUser?): NotificationUsersBuilder {
            this.originalSender = originalSender
            return this
        }

        fun setContextUsers(contextUsers: List<NotificationContextUser>?): NotificationUsersBuilder {
            this.contextUsers = contextUsers.orEmpty()
            return this
        }

        override fun createInstance(): NotificationUsers {
            return NotificationUsers(this)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer<NotificationUsers> = NotificationUsersSerializer
    }

    /**
     * Copies the builder's current values as they are; it does not call validate itself.
     */
    constructor(builder: NotificationUsersBuilder) : this(
        recipient = builder.recipient,
        sender = builder.sender,
        originalSender = builder.originalSender,
        contextUsers = builder.contextUsers
    )
}
