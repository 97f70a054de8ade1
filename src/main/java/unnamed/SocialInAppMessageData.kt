/*
 * Describes an in-app message card built from a notification: its text, optional preview, sender
 * avatar, button and click actions, and its display duration and priority. Callers go through the
 * builder, which collects raw strings and resource ids. The public secondary constructor converts
 * these into resolvers and an event namespace, derives the preview and avatar from the
 * notification, and hands everything to the private constructor. The values are read back through
 * CardActionsProvider properties, which equality, hashing and toString also use.
 */
package unnamed

import android.view.View.OnClickListener
import com.twitter.util.user.UserIdentifier
import unnamed.InAppMessage.Priority
import unnamed.InAppMessage.Timeout

class SocialInAppMessageData private constructor(
    private val text: StringResolver,
    val notificationInfo: NotificationInfo,
    val conversationId: String?,
    val senderAvatarUrl: String?,
    val previewText: String?,
    private val scribePrefix: EventNamespace,
    private val buttonText: StringResolver? = null,
    private val duration: Timeout = Timeout.Medium,
    private val priority: Priority = Priority.Low,
    private val iconIdentifier: Int? = null,
    private val buttonClickListener: OnClickListener? = null,
    private val openClickListener: OnClickListener? = null
) : CardActionsProvider {

    /**
     * Copied from notificationInfo at construction; it is not compared in equals or hashCode, but
     * notificationInfo, which it comes from, is.
     */
    val userIdentifier: UserIdentifier = notificationInfo.userIdentifier

    /**
     * Duration and priority are not passed here, so every instance made this way gets
     * Timeout.Medium and Priority.Low. senderAvatarUrl is null when the notification has no users
     * or no sender, and buttonText stays null unless a resource id is given.
     */
    constructor(
        notificationInfo: NotificationInfo,
        text: String,
        previewText: String?,
        buttonTextResId: Int?,
        icon: Int?,
        buttonAction: OnClickListener?,
        openAction: OnClickListener?
    ) : this(
        notificationInfo = notificationInfo,
        text = RichTextFactory.create(text, notificationInfo.senderName),
        previewText = previewText ?: extractPreviewText(notificationInfo),
        conversationId = (notificationInfo.conversationId),
        senderAvatarUrl = notificationInfo.users?.sender?.avatarUrl,
        scribePrefix = EventNamespace.create("notification", "ambient", "", notificationInfo.scribeElement),
        buttonText = buttonTextResId?.let { StringResolver.fromResId(it) },
        iconIdentifier = icon,
        buttonClickListener = buttonAction,
        openClickListener = openAction
    )

    /**
     * Each override returns one private constructor value under the provider's property name; for
     * example, position is the icon identifier and primaryClickListener is the button listener.
     */
    override val cardMetadata: Timeout get() = duration
    override val cardState: Priority get() = priority
    override val footerLabel: StringResolver? get() = buttonText
    override val mediaState: EventNamespace get() = scribePrefix
    override val position: Int? get() = iconIdentifier
    override val primaryClickListener: OnClickListener? get() = buttonClickListener
    override val promotedLabel: StringResolver get() = text
    override val secondaryClickListener: OnClickListener? get() = openClickListener

    /**
     * Goes through the provider properties, which return the constructor values, so all twelve
     * constructor values take part; listeners are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SocialInAppMessageData -> false
            promotedLabel != other.promotedLabel -> false
            notificationInfo != other.notificationInfo -> false
            conversationId != other.conversationId -> false
            senderAvatarUrl != other.senderAvatarUrl -> false
            previewText != other.previewText -> false
            mediaState != other.mediaState -> false
            footerLabel != other.footerLabel -> false
            cardMetadata != other.cardMetadata -> false
            cardState != other.cardState -> false
            position != other.position -> false
            primaryClickListener != other.primaryClickListener -> false
            secondaryClickListener != other.secondaryClickListener -> false
            else -> true
        }
    }

    /**
     * Hashes the same twelve values in the same order as equals, with each nullable value counting
     * as 0 when absent.
     */
    override fun hashCode(): Int {
        var result = promotedLabel.hashCode()
        result = 31 * result + notificationInfo.hashCode()
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + (senderAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (previewText?.hashCode() ?: 0)
        result = 31 * result + mediaState.hashCode()
        result = 31 * result + (footerLabel?.hashCode() ?: 0)
        result = 31 * result + cardMetadata.hashCode()
        result = 31 * result + cardState.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (primaryClickListener?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SocialInAppMessageData(" +
                "text=$promotedLabel, " +
                "notificationInfo=$notificationInfo, " +
                "conversationId=$conversationId, " +
                "senderAvatarUrl=$senderAvatarUrl, " +
                "previewText=$previewText, " +
                "scribePrefix=$mediaState, " +
                "buttonText=$footerLabel, " +
                "duration=$cardMetadata, " +
                "priority=$cardState, " +
                "iconIdentifier=$position, " +
                "buttonClickListener=$primaryClickListener, " +
                "openClickListener=$secondaryClickListener" +
                ")"
    }

    /**
     * Collects raw inputs and passes them to the secondary constructor, so duration and priority
     * cannot be changed through it.
     */
    class SocialInAppMessageDataBuilder : Builder<SocialInAppMessageData>() {
        private var notificationInfo: NotificationInfo? = null
        private var text: String? = null
        private var previewText: String? = null
        private var buttonTextRes: Int? = null
        private var buttonClickListener: OnClickListener? = null
        private var openClickListener: OnClickListener? = null
        private var iconRes: Int? = null

        /**
         * The button label and its listener are set together; a label can be set with a null
         * listener.
         */
        fun setButton(buttonTextResId: Int, buttonClickListener: OnClickListener?): SocialInAppMessageDataBuilder {
            this.buttonTextRes = buttonTextResId
            this.buttonClickListener = buttonClickListener

            return this
        }

        fun setIcon(iconIdentifier: Int?): SocialInAppMessageDataBuilder {
            this.iconRes = iconIdentifier

            return this
        }

        fun setNotificationInfo(notificationInfo: NotificationInfo): SocialInAppMessageDataBuilder {
            this.notificationInfo = notificationInfo

            return this
        }

        fun setOpenClickListener(openClickListener: OnClickListener?): SocialInAppMessageDataBuilder {
            this.openClickListener = openClickListener

            return this
        }

        fun setPreviewText(previewText: String?): SocialInAppMessageDataBuilder {
            this.previewText = previewText

            return this
        }

        fun setText(text: String): SocialInAppMessageDataBuilder {
            this.text = text

            return this
        }

        /**
         * An instance needs notification info and text; every other input may stay null.
         */
        override fun isValidBase(): Boolean = notificationInfo != null && text != null

        /**
         * The !! rely on notificationInfo and text having been set; if either is still null, they
         * throw NullPointerException.
         */
        override fun createInstance(): SocialInAppMessageData {
            return SocialInAppMessageData(
                notificationInfo = notificationInfo!!,
                previewText = previewText,
                text = text!!,
                buttonTextResId = buttonTextRes,
                icon = iconRes,
                buttonAction = buttonClickListener,
                openAction = openClickListener
            )
        }
    }

    companion object {
        /**
         * Prefers the notification preview's text, then fallbackText, and passes the chosen string
         * through RichTextFactory.adjustedText; when both are null, the result is null. Example:
         * with no preview and fallback text "New reply", the result is adjustedText("New reply").
         * It is used only when the caller gives no preview text.
         */
        private fun extractPreviewText(notificationInfo: NotificationInfo): String? {
            val notificationPreview = notificationInfo.notificationPreview
            var previewText = notificationPreview?.text
            if (previewText == null) {
                previewText = notificationInfo.fallbackText
            }

            return if (previewText != null) RichTextFactory.adjustedText(previewText) else null
        }
    }
}
