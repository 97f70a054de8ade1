/*
 * Writes and reads the arguments of a nudge screen through a Bundle: the companion's builders put
 * each value under a fixed key, and the instance getters read it back from the bundle held by the
 * base class. create flattens a user id, tweet, optional event prefix and a nudge result into
 * createBundle, which stores strings, ints and parcelables directly and passes the article and
 * event prefix through serializers. Getters read the bundle on every access, so the keys and
 * serializers on both sides must stay in step; missing ints read as 0, missing strings as null.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class NudgeArgs(bundle: Bundle) : BaseArgs(bundle) {
    /**
     * Bundle.getLong returns 0 when the key is absent.
     */
    val userId: Long
        get() = bundle.getLong(USER_ID)

    /**
     * Stored under the only private key, so only this class's builders write it.
     */
    val tweet: Tweet2?
        get() = bundle.getParcelable(TWEET)

    /**
     * Deserialized again on each read with Article.SERIALIZER, the same serializer createBundle
     * writes with.
     */
    val nudgeArticle: Article?
        get() = IntentExtras.getBundleSerializable(bundle, NUDGE_ARTICLE, Article.SERIALIZER)

    val dialogNudgeStyle: Int
        get() = bundle.getInt(DIALOG_NUDGE_STYLE)

    val expandedNudgeHeadingTitle: String?
        get() = bundle.getString(EXPANDED_NUDGE_HEADER)

    val expandedNudgeLabel: Int
        /**
         * A string resource id; reads 0 when absent, which is never a valid resource id.
         */
        @StringRes get() = bundle.getInt(EXPANDED_NUDGE_LABEL)

    val condensedNudgeLabel: String?
        get() = bundle.getString(CONDENSED_NUDGE_LABEL)

    val customExpandedNudgeIconDrawableRes: Int
        /**
         * The explicit 0 default matches getInt's own default, so an absent key and a stored 0
         * read the same.
         */
        @DrawableRes get() = bundle.getInt(EXPANDED_NUDGE_ICON, 0)

    val customExpandedNudgeIconColorStateList: ColorStateList?
        get() = bundle.getParcelable(EXPANDED_NUDGE_ICON_TINT)

    val customExpandedNudgeBackgroundDrawableRes: Int
        @DrawableRes get() = bundle.getInt(EXPANDED_NUDGE_BACKGROUND, 0)

    val thankYouExpandedNudgeHeadingTitle: String?
        get() = bundle.getString(THANK_YOU_EXPANDED_NUDGE_HEADING)

    val thankYouExpandedNudgeLabel: Int
        @StringRes get() = bundle.getInt(THANK_YOU_EXPANDED_NUDGE_LABEL)

    val thankYouCondensedNudgeLabel: String?
        get() = bundle.getString(THANK_YOU_CONDENSED_NUDGE_LABEL)

    /**
     * Never null: if the bytes are absent or fail to deserialize, a prefix with an empty page and
     * section and an empty component is built instead.
     */
    val nudgeEventPrefix: EventComponentPrefix
        get() {
            val byteArray = bundle.getByteArray(NUDGE_EVENT_PREFIX)
            val deserialize = ByteSerializer.deserialize(byteArray, EventComponentPrefix.SERIALIZER)
            return deserialize ?: EventComponentPrefix.create(
                PageSection.EMPTY,
                ""
            )
        }

    /**
     * Defaults to true, unlike the other values, so a bundle missing this key still reports that
     * the matched URL should be passed.
     */
    val shouldPassMatchedUrl: Boolean
        get() = bundle.getBoolean(SHOULD_PASS_MATCHED_URL, true)

    val nudgeLearnMoreUrl: String?
        get() = bundle.getString(NUDGE_LEARN_MORE_URL)

    companion object {
        const val USER_ID = "user_id"
        // The only private key; every other key is a public constant usable outside this class.
        private const val TWEET = "tweet"
        const val NUDGE_ARTICLE = "nudge_article"
        const val DIALOG_NUDGE_STYLE = "dialog_nudge_style"
        const val EXPANDED_NUDGE_HEADER = "expanded_nudge_heading_title"
        const val EXPANDED_NUDGE_LABEL = "expanded_nudge_label"
        const val CONDENSED_NUDGE_LABEL = "condensed_nudge_label"
        const val EXPANDED_NUDGE_ICON = "custom_expanded_nudge_icon_drawable_res"
        const val EXPANDED_NUDGE_ICON_TINT = "custom_expanded_nudge_icon_colorstatelist"
        const val EXPANDED_NUDGE_BACKGROUND = "custom_expanded_nudge_background_drawable_res"
        const val THANK_YOU_EXPANDED_NUDGE_HEADING = "thank_you_expanded_nudge_heading_title"
        const val THANK_YOU_EXPANDED_NUDGE_LABEL = "thank_you_expanded_nudge_label"
        const val THANK_YOU_CONDENSED_NUDGE_LABEL = "thank_you_condensed_nudge_label"
        const val NUDGE_EVENT_PREFIX = "nudge_event_prefix"
        const val SHOULD_PASS_MATCHED_URL = "should_pass_matched_url"
        const val NUDGE_LEARN_MORE_URL = "nudge_learn_more_url"

        // JvmStatic exposes this on NudgeArgs itself for Java callers. Apart from the user id,
        // tweet and prefix, every value comes from the nudge result, with
        // passMatchedUrlForCompositionLogging feeding shouldPassMatchedUrl.
        @JvmStatic
        fun create(userId: Long, tweet: Tweet2, eventComponentPrefix: EventComponentPrefix?, nudgeResult: NudgeResult) =
            createBundle(
                userId = userId,
                tweet = tweet,
                nudgeArticle = nudgeResult.article,
                dialogNudgeStyle = nudgeResult.dialogNudgeStyle,
                expandedNudgeTitle = nudgeResult.expandedNudgeHeadingText,
                expandedNudgeLabel = nudgeResult.expandedNudgeLabelText,
                condensedNudgeLabel = nudgeResult.condensedNudgeLabelText,
                expandedNudgeIconDrawableRes = nudgeResult.expandedNudgeIconDrawableRes,
                expandedNudgeIconColorStateList = nudgeResult.expandedNudgeIconColorStateList,
                expandedNudgeBackgroundDrawableRes = nudgeResult.expandedNudgeBackgroundDrawableRes,
                thankYouExpandedNudgeTitle = nudgeResult.thankYouExpandedNudgeHeadingText,
                thankYouExpandedNudgeLabel = nudgeResult.thankYouExpandedNudgeLabelText,
                thankYouCondensedNudgeLabel = nudgeResult.thankYouCondensedNudgeLabelText,
                nudgeEventPrefix = eventComponentPrefix,
                shouldPassMatchedUrl = nudgeResult.passMatchedUrlForCompositionLogging,
                nudgeLearnMoreUrl = nudgeResult.learnMoreUrl
            )

        // Builds a fresh Bundle with apply; each key written here is read by the getter of the
        // same name above.
        fun createBundle(
            userId: Long,
            tweet: Tweet2,
            nudgeArticle: Article?,
            dialogNudgeStyle: Int,
            expandedNudgeTitle: String?,
            @StringRes expandedNudgeLabel: Int,
            condensedNudgeLabel: String?,
            @DrawableRes expandedNudgeIconDrawableRes: Int,
            expandedNudgeIconColorStateList: ColorStateList?,
            @DrawableRes expandedNudgeBackgroundDrawableRes: Int,
            thankYouExpandedNudgeTitle: String?,
            @StringRes thankYouExpandedNudgeLabel: Int,
            thankYouCondensedNudgeLabel: String?,
            nudgeEventPrefix: EventComponentPrefix?,
            shouldPassMatchedUrl: Boolean,
            nudgeLearnMoreUrl: String?
        ) = Bundle().apply {
            putParcelable(TWEET, tweet)
            putLong(USER_ID, userId)
            // Must use the same serializer as nudgeArticle, or the getter cannot read the value
            // back.
            IntentExtras.putBundleSerializable(this, NUDGE_ARTICLE, nudgeArticle, Article.SERIALIZER)
            putInt(DIALOG_NUDGE_STYLE, dialogNudgeStyle)
            putString(EXPANDED_NUDGE_HEADER, expandedNudgeTitle)
            putInt(EXPANDED_NUDGE_LABEL, expandedNudgeLabel)
            putString(CONDENSED_NUDGE_LABEL, condensedNudgeLabel)
            putInt(EXPANDED_NUDGE_ICON, expandedNudgeIconDrawableRes)
            putParcelable(EXPANDED_NUDGE_ICON_TINT, expandedNudgeIconColorStateList)
            putInt(EXPANDED_NUDGE_BACKGROUND, expandedNudgeBackgroundDrawableRes)
            putString(THANK_YOU_EXPANDED_NUDGE_HEADING, thankYouExpandedNudgeTitle)
            putInt(THANK_YOU_EXPANDED_NUDGE_LABEL, thankYouExpandedNudgeLabel)
            putString(THANK_YOU_CONDENSED_NUDGE_LABEL, thankYouCondensedNudgeLabel)
            // The prefix may be null here; on read, a missing or undeserializable array becomes
            // the empty prefix in nudgeEventPrefix.
            putByteArray(NUDGE_EVENT_PREFIX, ByteSerializer.serialize(nudgeEventPrefix, EventComponentPrefix.SERIALIZER))
            putBoolean(SHOULD_PASS_MATCHED_URL, shouldPassMatchedUrl)
            putString(NUDGE_LEARN_MORE_URL, nudgeLearnMoreUrl)
        }
    }
}
