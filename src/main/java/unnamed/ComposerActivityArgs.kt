package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.twitter.app.common.base.ActivityArgs
import com.twitter.util.user.UserIdentifier

/**
 * The composer's launch arguments, carried as the extras of their Intent: the prefilled text and
 * its cursor, the composer mode, whether the prefilled contents are kept as a draft, the post
 * replied to or shared, the account, the attachments, and the draft to open. Callers set them in a
 * chain; the setters that different callers name differently for one value ([setText] and
 * [setPrefilledText], [setComposeMode] and [setComposerType], ...) write the same extra.
 */
class ComposerActivityArgs @JvmOverloads constructor(intent: Intent = Intent()) : ActivityArgs(intent) {

    /** The post replied to or shared, or null. */
    var tweet: Tweet2?
        @Suppress("DEPRECATION")
        get() = mIntent.getParcelableExtra(EXTRA_TWEET)
        @JvmName("putTweet")
        set(value) {
            mIntent.putExtra(EXTRA_TWEET, value)
        }

    /** The attachments that the composer starts with, or null. */
    var attachments: List<DraftAttachment>?
        get() = ByteSerializer.deserialize(
            mIntent.getByteArrayExtra(EXTRA_ATTACHMENTS),
            CollectionSerializers.listSerializer(DraftAttachment.SERIALIZER)
        )
        @JvmName("putAttachments")
        set(value) {
            mIntent.putExtra(
                EXTRA_ATTACHMENTS,
                ByteSerializer.serialize(value, CollectionSerializers.listSerializer(DraftAttachment.SERIALIZER))
            )
        }

    /** The account that composes; undefined when none was given. */
    val userIdentifier: UserIdentifier
        get() = UserIdentifier.fromId(mIntent.getLongExtra(EXTRA_USER_ID, -1L))

    /** The prefilled text, and the cursor's place in it (null puts it at the text's end). */
    fun setText(text: String?, cursor: Int?): ComposerActivityArgs {
        val at = cursor ?: text?.length ?: 0
        return setInitialText(text, intArrayOf(at, at))
    }

    fun setPrefilledText(text: String?, cursor: Int?): ComposerActivityArgs = setText(text, cursor)

    /** The prefilled text and the range selected in it (start and end), or no selection. */
    fun setInitialText(text: String?, selection: IntArray?): ComposerActivityArgs = apply {
        mIntent.putExtra(EXTRA_TEXT, text)
        mIntent.putExtra(EXTRA_SELECTION, selection)
    }

    fun setPrefilledTextWithCursor(text: String?, cursor: Int): ComposerActivityArgs = setText(text, cursor)

    fun getText(): String? = mIntent.getStringExtra(EXTRA_TEXT)

    /** The prefilled text; the context is the one that the composer reads it in. */
    fun getInitialText(context: Context): String? = getText()

    /** The range selected in the prefilled text (start and end), or null. */
    fun getInitialSelection(): IntArray? = mIntent.getIntArrayExtra(EXTRA_SELECTION)

    fun setComposeMode(mode: Int): ComposerActivityArgs = apply { mIntent.putExtra(EXTRA_MODE, mode) }

    fun setComposerMode(mode: Int): ComposerActivityArgs = setComposeMode(mode)

    fun setComposeType(mode: Int): ComposerActivityArgs = setComposeMode(mode)

    fun setComposerType(mode: Int): ComposerActivityArgs = setComposeMode(mode)

    fun getComposeMode(): Int = mIntent.getIntExtra(EXTRA_MODE, 0)

    /** Whether what the composer was prefilled with is kept as a draft when it is left (by default it is). */
    fun setSavePrefilledContents(save: Boolean): ComposerActivityArgs =
        apply { mIntent.putExtra(EXTRA_SAVE_PREFILLED, save) }

    fun setOverridePrefilledContents(save: Boolean): ComposerActivityArgs = setSavePrefilledContents(save)

    fun setIncludePrefilledContents(save: Boolean): ComposerActivityArgs = setSavePrefilledContents(save)

    fun setAllowDrafts(save: Boolean): ComposerActivityArgs = setSavePrefilledContents(save)

    fun setDraftsEnabled(save: Boolean): ComposerActivityArgs = setSavePrefilledContents(save)

    fun shouldSavePrefilledContents(): Boolean = mIntent.getBooleanExtra(EXTRA_SAVE_PREFILLED, true)

    /** The scribe source that opened the composer. */
    fun setSource(source: String?): ComposerActivityArgs = apply { mIntent.putExtra(EXTRA_SOURCE, source) }

    fun setTweet(tweet: Tweet2?): ComposerActivityArgs = apply { this.tweet = tweet }

    fun setReplyEnabled(enabled: Boolean): ComposerActivityArgs =
        apply { mIntent.putExtra(EXTRA_REPLY_ENABLED, enabled) }

    fun setUserIdentifier(user: UserIdentifier): ComposerActivityArgs =
        apply { mIntent.putExtra(EXTRA_USER_ID, user.id) }

    fun setOwner(user: UserIdentifier): ComposerActivityArgs = setUserIdentifier(user)

    /** Whether the composer opens with its launch animation (by default it does). */
    fun setAnimated(animated: Boolean): ComposerActivityArgs = apply { mIntent.putExtra(EXTRA_ANIMATED, animated) }

    fun setAnimateLaunch(animated: Boolean): ComposerActivityArgs = setAnimated(animated)

    fun setHasContent(hasContent: Boolean): ComposerActivityArgs =
        apply { mIntent.putExtra(EXTRA_HAS_CONTENT, hasContent) }

    fun setComposerEnabled(enabled: Boolean): ComposerActivityArgs =
        apply { mIntent.putExtra(EXTRA_COMPOSER_ENABLED, enabled) }

    fun setMediaAttachments(attachments: List<DraftAttachment>?): ComposerActivityArgs =
        apply { this.attachments = attachments }

    fun getEntryPoint(): String? = mIntent.getStringExtra(EXTRA_SOURCE)

    fun getReferrer(): String? = mIntent.getStringExtra(EXTRA_REFERRER)

    fun getDraftId(): Long = mIntent.getLongExtra(EXTRA_DRAFT_ID, 0L)

    fun getSavedDraftId(): Long = mIntent.getLongExtra(EXTRA_SAVED_DRAFT_ID, 0L)

    /** A new composition unless a draft is to be opened. */
    fun isNewComposition(): Boolean = getDraftId() == 0L

    fun shouldOpenGallery(): Boolean = mIntent.getBooleanExtra(EXTRA_OPEN_GALLERY, false)

    fun getCardUrl(): String? = mIntent.getStringExtra(EXTRA_CARD_URL)

    fun getAltText(): String? = mIntent.getStringExtra(EXTRA_ALT_TEXT)

    fun getInitialTab(): Int = mIntent.getIntExtra(EXTRA_INITIAL_TAB, 0)

    fun getMediaUris(): List<Uri> =
        @Suppress("DEPRECATION")
        mIntent.getParcelableArrayListExtra<Uri>(EXTRA_MEDIA_URIS).orEmpty()

    fun getExcludedUserIds(): List<Long>? = mIntent.getLongArrayExtra(EXTRA_EXCLUDED_USER_IDS)?.toList()

    companion object {
        private const val EXTRA_TEXT = "android.intent.extra.TEXT"
        private const val EXTRA_SELECTION = "selection"
        private const val EXTRA_MODE = "compose_mode"
        private const val EXTRA_SAVE_PREFILLED = "save_prefilled_contents"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_REFERRER = "referrer"
        private const val EXTRA_TWEET = "tweet"
        private const val EXTRA_ATTACHMENTS = "attachments"
        private const val EXTRA_REPLY_ENABLED = "reply_enabled"
        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_ANIMATED = "animated"
        private const val EXTRA_HAS_CONTENT = "has_content"
        private const val EXTRA_COMPOSER_ENABLED = "composer_enabled"
        private const val EXTRA_DRAFT_ID = "draft_id"
        private const val EXTRA_SAVED_DRAFT_ID = "saved_draft_id"
        private const val EXTRA_OPEN_GALLERY = "open_gallery"
        private const val EXTRA_CARD_URL = "card_url"
        private const val EXTRA_ALT_TEXT = "alt_text"
        private const val EXTRA_INITIAL_TAB = "initial_tab"
        private const val EXTRA_MEDIA_URIS = "media_uris"
        private const val EXTRA_EXCLUDED_USER_IDS = "excluded_user_ids"

        /** The arguments that the composer was started with. */
        @JvmStatic
        fun getComposerActivityArgs(intent: Intent?): ComposerActivityArgs = ComposerActivityArgs(intent ?: Intent())
    }
}
