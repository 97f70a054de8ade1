/*
 * Groups the context with the optional card, media, text, card-union and draft data handed to card
 * rendering; every field except the context may be null.
 */
package unnamed

import android.content.Context

class CardRenderArgs(
    val context: Context, //0
    val cardInstanceData: CardData3?, //1
    val photoEntities: List<ActionEntity>?, //2
    private val accountLabel: String?, //3
    val tweetContent: String?, //4
    val unifiedCard: UnifiedCard?, //5
    val tombstoneInfo: TweetDraft?, //6
    val forwardPivotAnnotationContent: String?, //7
) {
}
