/*
 * Lets the user share a tweet by DM from a fragment, and after a conversation has been picked,
 * shows an in-app message that opens the DM share screen for that conversation. handleItemAction
 * builds the share arguments and starts the DM screen for a result under REQUEST_CODE.
 * handleActivityResult reads the picked inbox item back from the result intent and registers
 * showQuickShare as the observer of the view lifecycle events. The fragment is held only weakly,
 * so both launch paths do nothing once it has been garbage collected.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.twitter.util.user.UserIdentifier
import java.lang.ref.WeakReference

/**
 * Delegate to handle quick sharing tweets with DM contacts.
 *
 * After a conversation is picked it shows an in-app message that opens the DM share screen.
 */
internal class DmShareLauncher(
    private val inAppMessageManager: InAppMessageManager,
    private val viewLifecycle: ViewLifecycle,
    fragment: BaseFragment,
    private val contentOwner: UserIdentifier,
    private val dmIntents: DmIntents
) : ItemActionEventProvider<Tweet> {
    /**
     * This is a weak reference so the launcher does not keep the fragment alive; every use checks
     * get() for null first.
     */
    private val fragmentRef: WeakReference<Fragment>
    private val shareTextFormatter: ShareTextResolver

    init {
        fragmentRef = WeakReference(fragment)
        shareTextFormatter = ShareTextResolver(fragment.resources)
    }

    /**
     * The message's open action builds new arguments holding only the inbox item, without the
     * tweet or text, and opens that screen with a back stack.
     */
    private fun showQuickShare(inboxItem: ConversationRowModel) {
        val message: InAppMessage
        message = InAppMessage.Builder()
            .setText(shareTextFormatter.buildTweetShareText(inboxItem, contentOwner))
            .setOpenClickListener {
                val args: DmShareDialogArgs =
                    DmShareDialogArgs.Builder()
                        .setInboxItem(inboxItem)
                        .buildObject()
                val fragment: Fragment? = fragmentRef.get()
                if (fragment != null) {
                    val intent: Intent =
                        dmIntents
                            .createIntentWithBack(fragment.requireContext(), args, true)
                    fragment.startActivity(intent)
                }
            }
            .setIconIdentifier(32)
            .setDuration(MessagePresenter.Timeout.Medium)
            .setScribeElement("dm_quick_share")
            .build()
        inAppMessageManager.show(message)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code, or that were not RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            val inboxItem: ConversationRowModel? =
                if (data == null) {
                    null
                } else {
                    IntentExtras.getSerializable(
                        data,
                        "extra_dm_inbox_item",
                        ConversationRowModel.SERIALIZER
                    )
                }
            // A missing intent or a missing serialized extra both give null, and then no message
            // is shown.
            if (inboxItem != null) {
                viewLifecycle.events()
                    .observe { showQuickShare(inboxItem) }
            }
        }
    }

    override fun handleItemAction(tweet: Tweet, inboxItem: ConversationRowModel?, shareText: String?) {
        val args: DmShareDialogArgs = DmShareDialogArgs.Builder()
            .setInboxItem(inboxItem)
            .setText(shareText)
            .setSharingTweet(true)
            .setQuickShare(true)
            .setSharedContent(SharedTweet(tweet))
            .buildObject()
        val fragment: Fragment? = fragmentRef.get()
        if (fragment != null) {
            // The request code here must match the one checked in handleActivityResult, or the
            // result is dropped.
            fragment.startActivityForResult(dmIntents.createIntentWithBack(fragment.requireContext(), args, true), REQUEST_CODE)
        }
    }

    companion object {
        private const val REQUEST_CODE = 23
    }
}
