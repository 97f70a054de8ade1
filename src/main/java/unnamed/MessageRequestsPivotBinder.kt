/*
 * Binds the single message-requests pivot row in the DM inbox list. The binder passes the
 * formatted request count and unread count to the row's compose view. A click opens a filtered
 * request list, and both the first bind and each click are logged under one scribe namespace.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.app.dm.inbox.widget.DMInboxRequestsPivotCompose

public class MessageRequestsPivotBinder(private val messageRequestPivotTextResolver: MessageRequestCountFormatter) : BaseListAdapter<MessageRequests, MessageRequestsPivotBinder.MessageRequestsPivotViewHolder>(MessageRequests::class.java) {
    /**
     * This flag belongs to the binder instance, so an impression is logged only once per binder,
     * however many times the row is bound again.
     */
    private var impressionLogged = false

    override fun bind(viewHolder: MessageRequestsPivotViewHolder, item: MessageRequests, releaseCompletable: ReleaseCompletable) {
        if (!impressionLogged) {
            logImpression()
            impressionLogged = true
        }

        viewHolder.bindMessageRequests(item, messageRequestPivotTextResolver.getMessageCountText(item.messageRequestCounts))
    }

    /**
     * The layout is inflated without being attached, because the list attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MessageRequestsPivotViewHolder =
        MessageRequestsPivotViewHolder(ObjectUtils.cast<ViewGroup>(LayoutInflater.from(parent.context).inflate(InboxLayoutIds.requestsPivotLayout, parent, false)))

    private fun logImpression() {
        AnalyticsLogger2.log(ClientEventBuilder(EventAnalyticsData.create(scribeComponent, "impression")))
    }

    public class MessageRequestsPivotViewHolder(parent: ViewGroup) : HeldViewHolder(parent) {
        private val pivotComposeView: DMInboxRequestsPivotCompose = heldView.findViewById<DMInboxRequestsPivotCompose>(InboxViewIds.requestsPivotCompose)

        init {
            pivotComposeView.setClickListener {
                logClick()
                // Requests are filtered as high-quality untrusted only when DmFeatureFlags reports
                // both user settings as enabled; otherwise the filter shows all untrusted
                // requests.
                val requestType: TimelineRequestType = if (DmFeatureFlags.areBothUserSettingsEnabled()) {
                    TimelineRequestType.UNTRUSTED_HIGH_QUALITY
                } else {
                    TimelineRequestType.UNTRUSTED
                }

                heldView.context.startActivity(DmIntents.get().createFilterIntent(heldView.context, requestType))
            }
        }

        private fun logClick() {
            AnalyticsLogger2.log(ClientEventBuilder(EventAnalyticsData.create(scribeComponent, "click")))
        }

        fun bindMessageRequests(messageRequests: MessageRequests, messageRequestText: String?) {
            pivotComposeView.setUnreadCount(messageRequests.unreadCount)
            pivotComposeView.setSubtitleText(messageRequestText)
        }
    }

    companion object {
        private val scribeComponent: EventNamespace = EventNamespace.create("messages", "inbox", "inbox_timeline", "requests_pivot")
    }
}
