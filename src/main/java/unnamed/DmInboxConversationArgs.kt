/*
 * Carries dialog arguments for a DM inbox conversation in a Bundle: the nested Builder writes the
 * recipient, inbox item and position under private keys, and the getters read them back with the
 * same keys and the same serializers.
 */
package unnamed

import android.os.Bundle

class DmInboxConversationArgs(private val bundle: Bundle) : BaseArgs(bundle) {

    val recipientUser: TwitterUser?
        get() = SerializationUtils.getBundleSerializable(args, ARGS_RECIPIENT_USER, TwitterUser.SERIALIZER)

    /**
     * Casting to a non-null type throws if the lookup yields null, so the item must have been set
     * on the Builder first.
     */
    val dmInboxItem: DMInboxItem
        get() = SerializationUtils.getBundleSerializable(args, ARGS_DM_INBOX_ITEM, DMInboxItem.SERIALIZER) as DMInboxItem

    /**
     * Bundle.getInt returns 0 when the key was never set.
     */
    val dmInboxItemPosition: Int
        get() = args.getInt(ARGS_DM_INBOX_ITEM_POSITION)

    class Builder(fragmentId: Int) : BaseArgs.BaseDialogBuilder<DmInboxConversationArgs, Builder>(fragmentId) {

        fun setRecipientUser(recipientUser: TwitterUser?): Builder {
            SerializationUtils.putBundleSerializable(args, ARGS_RECIPIENT_USER, recipientUser, TwitterUser.SERIALIZER)
            return this
        }

        fun setDmInboxItem(dmInboxItem: DMInboxItem): Builder {
            SerializationUtils.putBundleSerializable(args, ARGS_DM_INBOX_ITEM, dmInboxItem, DMInboxItem.SERIALIZER)
            return this
        }

        fun setDmInboxItemPosition(dmInboxItemPosition: Int): Builder {
            args.putInt(ARGS_DM_INBOX_ITEM_POSITION, dmInboxItemPosition)
            return this
        }

        // Returns a fresh fragment instance on each call.
        override fun newContentFragment(): DmInboxConversationDialogFragment {
            return DmInboxConversationDialogFragment()
        }
    }

    companion object {
        private const val ARGS_DM_INBOX_ITEM = "dm_inbox_item"
        private const val ARGS_DM_INBOX_ITEM_POSITION = "dm_inbox_item_position"
        private const val ARGS_RECIPIENT_USER = "recipient_user"
    }
}
