/*
 * Defines every kind of row in an inbox and direct-message search list as a sealed hierarchy:
 * headers, conversation and message results, recent searches, a paging footer and inbox items.
 * Sealing lets `when` branches over rows stay exhaustive without an else. ScribePositioned gives
 * most rows a scribePosition. PersonRow and GroupRow let person and group rows from both search
 * and inbox be read through one shared shape. Each data class overrides toString with a short
 * label such as "Person" or "Group" plus its fields.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import unnamed.ComposerAttachment.CardAttachment
import unnamed.ComposerAttachment.MediaAttachment
import unnamed.ComposerAttachment.TweetAttachment
import unnamed.ConversationInfo.GroupConversationInfo
import unnamed.ConversationInfo.PersonConversationInfo

sealed interface InboxRow {
    /**
     * Rows that carry a scribePosition; implemented by ConversationRow, PersonRow, GroupRow and
     * InboxItemRow.
     */
    sealed interface ScribePositioned : InboxRow {
        val scribePosition: Int
    }

    sealed class HeaderRow : InboxRow {
        object EmptyHeaderRow : HeaderRow()
        data class BucketHeaderRow(val type: SearchTab, val showMoreLink: Boolean) : HeaderRow() {
            override fun toString() = "BucketHeader(type=$type, showMoreLink=$showMoreLink)"
        }
    }

    /**
     * Search results tied to one conversation; its three direct subtypes (person, group, message)
     * are the only cases its `when` expressions need.
     */
    sealed class ConversationRow : InboxRow, ScribePositioned {
        data class PersonConversationRow(
            val conversationInfo: PersonConversationInfo,
            override val scribePosition: Int,
        ) : ConversationRow(), PersonRow {
            /**
             * Read from conversationInfo on each access rather than stored in the row.
             */
            override val otherUser: TwitterUser
                get() = conversationInfo.otherUser

            override fun toString() =
                "Person(conversationInfo=$conversationInfo, scribePosition=$scribePosition)"
        }

        data class GroupConversationRow(
            val conversationInfo: GroupConversationInfo,
            override val scribePosition: Int,
        ) : ConversationRow(), GroupRow {
            override val users: List<TwitterUser>
                get() = conversationInfo.users

            override val name: String?
                get() = conversationInfo.conversationMetadata?.name
            /**
             * Computed once when the row is built and stored, whereas users and name are getters
             * that read conversationInfo on every access.
             */
            override val representative: AvatarType? =
                conversationInfo.conversationMetadata?.avatar?.toRequest()

            val conversationId: String
                get() = conversationInfo.conversationId

            override fun toString() =
                "Group(conversationInfo=$conversationInfo, scribePosition=$scribePosition)"
        }

        /**
         * Yields the conversationId for every subtype, taken from conversationInfo for person and
         * group rows and from messageInfo for message rows.
         */
        val previewText: String
            get() = when (this) {
                is PersonConversationRow -> conversationInfo.conversationId
                is GroupConversationRow -> conversationInfo.conversationId
                is MessageRow -> messageInfo.conversationId
            }

        /**
         * Counts from the data each subtype holds: a group row with 4 users gives 4, and a message
         * row gives the size of its conversationParticipants list.
         */
        fun participantCount(owner: UserIdentifier): Int = when (this) {
            // A one-to-one conversation with the owner themselves has a single participant.
            is PersonConversationRow -> if (conversationInfo.otherUser.id == owner.id) 1 else 2
            is GroupConversationRow -> conversationInfo.users.size
            is MessageRow -> messageInfo.conversationParticipants.size
        }

        val isPersonConversation: Boolean
            get() = this is PersonConversationRow
    }

    /**
     * Concrete subclasses override these vals as data-class properties, so their equals, hashCode
     * and copy are built from messageInfo, scribePosition and formattedText.
     */
    sealed class MessageRow(
        open val messageInfo: DMSearchMessageInfo,
        override val scribePosition: Int,
        open val formattedText: CharSequence,
    ) : ConversationRow() {
        /**
         * Unlike GroupConversationRow, this is a getter, so it is recomputed from messageInfo on
         * each read.
         */
        val representative: AvatarType?
            get() = messageInfo.conversationMetadata?.avatar?.toRequest()
        val users: List<TwitterUser>
            get() = messageInfo.conversationParticipants

        val sender: TwitterUser
            get() = messageInfo.sender
        val timestamp: Long
            get() = messageInfo.timestamp

        /**
         * Treated as not loaded when the message has no conversation metadata.
         */
        val isMediaLoaded: Boolean
            get() {
                return messageInfo.conversationMetadata?.isMediaLoaded ?: false
            }

        data class TextOnlyMessageRow(
            override val messageInfo: DMSearchMessageInfo,
            override val scribePosition: Int,
            override val formattedText: CharSequence,
        ) : MessageRow(messageInfo, scribePosition, formattedText) {
            override fun toString() =
                "TextOnly(messageInfo=$messageInfo, scribePosition=$scribePosition, formattedText=$formattedText)"
        }

        data class LinksMessageRow(
            override val messageInfo: DMSearchMessageInfo,
            override val scribePosition: Int,
            override val formattedText: CharSequence,
        ) : MessageRow(messageInfo, scribePosition, formattedText) {
            override fun toString() =
                "WithLinks(messageInfo=$messageInfo, scribePosition=$scribePosition, formattedText=$formattedText)"
        }

        /**
         * Each subclass narrows attachment to one type (CardAttachment, MediaAttachment or
         * TweetAttachment), so code matching on the subclass gets the specific attachment without
         * a cast.
         */
        sealed class AttachmentMessageRow(
            messageInfo: DMSearchMessageInfo,
            scribePosition: Int,
            open val attachment: ComposerAttachment,
            formattedText: CharSequence,
        ) : MessageRow(messageInfo, scribePosition, formattedText) {
            data class CardMessageRow(
                override val messageInfo: DMSearchMessageInfo,
                override val scribePosition: Int,
                override val attachment: CardAttachment,
                override val formattedText: CharSequence,
            ) : AttachmentMessageRow(messageInfo, scribePosition, attachment, formattedText) {
                override fun toString() =
                    "Card(messageInfo=$messageInfo, scribePosition=$scribePosition, attachment=$attachment, formattedText=$formattedText)"
            }

            data class MediaMessageRow(
                override val messageInfo: DMSearchMessageInfo,
                override val scribePosition: Int,
                override val attachment: MediaAttachment,
                override val formattedText: CharSequence,
            ) : AttachmentMessageRow(messageInfo, scribePosition, attachment, formattedText) {
                override fun toString() =
                    "Media(messageInfo=$messageInfo, scribePosition=$scribePosition, attachment=$attachment, formattedText=$formattedText)"
            }

            data class TweetMessageRow(
                override val messageInfo: DMSearchMessageInfo,
                override val scribePosition: Int,
                override val attachment: TweetAttachment,
                override val formattedText: CharSequence,
            ) : AttachmentMessageRow(messageInfo, scribePosition, attachment, formattedText) {
                override fun toString() =
                    "Tweet(messageInfo=$messageInfo, scribePosition=$scribePosition, attachment=$attachment, formattedText=$formattedText)"
            }
        }
    }

    /**
     * Implemented by PersonConversationRow and InboxPersonRow, so a single person row view can
     * bind either one.
     */
    sealed interface PersonRow : ScribePositioned {
        val otherUser: TwitterUser
    }

    /**
     * Implemented by GroupConversationRow and InboxGroupRow; name and representative are null when
     * the source has no metadata or value.
     */
    sealed interface GroupRow : ScribePositioned {
        val users: List<TwitterUser>
        val name: String?
        val representative: AvatarType?
    }

    data class RecentSearchRow(
        val query: String
    ) : InboxRow {
        override fun toString() = "RecentSearch(query=$query)"
    }

    /**
     * Trailing row for a tab's result list: isPaging reports a load in progress and canLoadMore
     * whether more results remain for that SearchTab.
     */
    data class PagingFooterRow(
        val isPaging: Boolean,
        val canLoadMore: Boolean,
        val type: SearchTab,
    ) : InboxRow {
        override fun toString() = "PagingFooter(isPaging=$isPaging, canLoadMore=$canLoadMore, type=$type)"
    }

    /**
     * Wraps an InboxItem2; InboxPersonRow receives otherUser as its own constructor value, while
     * InboxGroupRow reads users, name and avatar from the inbox item on each access.
     */
    sealed class InboxItemRow(
        open val inboxItem: InboxItem2
    ) : InboxRow, ScribePositioned {

        data class InboxPersonRow(
            override val inboxItem: InboxItem2,
            override val otherUser: TwitterUser,
            override val scribePosition: Int
        ) : InboxItemRow(inboxItem), PersonRow {
            override fun toString() =
                "Person(inboxItem=$inboxItem, otherUser=$otherUser, scribePosition=$scribePosition)"
        }

        data class InboxGroupRow(
            override val inboxItem: InboxItem2,
            override val scribePosition: Int
        ) : InboxItemRow(inboxItem), GroupRow {
            override val users: List<TwitterUser>
                get() = inboxItem.users
            override val name: String?
                get() = inboxItem.name
            override val representative: AvatarType?
                get() = inboxItem.avatarType

            override fun toString() = "Group(inboxItem=$inboxItem, scribePosition=$scribePosition)"
        }
    }
}
