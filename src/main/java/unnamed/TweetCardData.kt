/*
 * An immutable holder of the values needed to show a tweet card: author names, account label,
 * quoted tweet, card and media data, and outer and inner tweet text with tombstone info. It has no
 * behaviour, and its internal constructor means only code in the same module can create it.
 */
package unnamed

import android.content.Context

class TweetCardData internal constructor(
        val context: Context,
        val tweetOriginalName: String?,
        val tweetOriginalUserName: String?,
        val accountLabel: String?,
        val shouldIncludeSpaceContentDescription: Boolean,
        val quotedTweetStatus: Tweet2,
        val cardInstanceData: CardData3?,
        val mediaEntities: List<ActionEntity>?,
        val outerTweetContent: String?,
        val outerTombstoneInfo: TweetDraft?,
        val unifiedCard: UnifiedCard?,
        val innerTweetContent: String?,
        val innerTombstoneInfo: TweetDraft?,
        val shouldShowInnerTweetContent: Boolean,
        val outerForwardPivotAnnotationContent: String?
)
