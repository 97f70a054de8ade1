/*
 * Starts a quick-share DM compose screen for a tweet and follows up with an in-app message once
 * that screen returns. handleItemAction launches the screen for result with request code 23.
 * handleActivityResult accepts only that code with RESULT_OK, reads the chosen inbox item from the
 * result intent, and waits for one view lifecycle event before showing the message, whose tap
 * opens a compose screen for the same inbox item.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.twitter.util.user.UserIdentifier
import java.lang.ref.WeakReference

class DmShareHandler(
    private val inAppMessageManager: InAppMessageManager,
    private val viewLifecycle: ViewLifecycle,
    activity: FragmentActivity,
    private val contentOwner: UserIdentifier,
    private val dmIntents: DmIntents
) : ItemActionListener<Tweet> {

    /**
     * Held weakly so this handler does not keep a destroyed activity alive, and each launch is
     * skipped once the activity has been collected.
     */
    private val activityRef = WeakReference<Activity>(activity)
    private val shareTextFormatter = ShareTextResolver(activity.resources)

    companion object {
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when {
            requestCode == 23 && resultCode == Activity.RESULT_OK -> {
                val item = intent?.getSerializable(
                    "extra_dm_inbox_item",
                    InboxItem2.SERIALIZER
                )
                // The sheet is shown once, for the first lifecycle event emitted after this point.
                // The event itself is ignored.
                item?.let { inboxItem ->
                    viewLifecycle.events().take(1).subscribeNext {
                        onInboxItemLoaded(inboxItem, it)
                    }
                }
            }
        }
    }

    override fun handleItemAction(tweet: Tweet, inboxItem: InboxItem2?, text: String?) {
        // The arguments mark the compose as a quick share that skips the inbox step and carries
        // the tweet as shared content.
        val composeArgs = ObjectBuilder.Builder()
            .setInboxItem(inboxItem)
            .setText(text)
            .setQuickShare(true)
            .setSkipInbox(true)
            .setSharedContent(Tweet3(tweet))
            .buildObject()
        activityRef.get()?.let { activity ->
            activity.startActivityForResult(
                dmIntents.createIntentWithBack(activity, composeArgs, true),
                23
            )
        }
    }

    private fun onInboxItemLoaded(inboxItem: InboxItem2, event: LifecycleEvent) {
        showQuickShareSheet(inboxItem)
    }

    private fun showQuickShareSheet(inboxItem: InboxItem2) {
        // The text is built from the inbox item and the content owner, and tapping the message
        // opens a compose screen for that same inbox item.
        val inAppMessageData = SystemInAppMessageData.Builder()
            .setText(shareTextFormatter.buildTweetShareText(inboxItem, contentOwner))
            .setOpenClickListener { onQuickShareClicked(inboxItem, this) }
            .setIconIdentifier(32)
            .setDuration(MessagePresenter.Timeout.Medium)
            .setScribeElement("dm_quick_share")
            .build()
        inAppMessageManager.show(inAppMessageData)
    }

    private fun onQuickShareClicked(inboxItem: InboxItem2, handler: DmShareHandler) {
        val composeArgs = ObjectBuilder.Builder().setInboxItem(inboxItem).buildObject()
        handler.activityRef.get()?.let { activity ->
            activity.startActivity(
                handler.dmIntents.createIntentWithBack(
                    activity,
                    composeArgs,
                    true
                )
            )
        }
    }
}
