/*
 * Turns DM suggestions into spans: createSpan wraps each Suggestion in a new SelectableItemSpan,
 * and spanClass reports that same type.
 */
package unnamed

import android.content.Context
import android.text.Spannable

class TokenSpanFactory(
    private val context: Context,
    override val tokenizer: SpannedTextSegmenter<DmSuggestionToken>,
) : SpanFactory<DmSuggestionToken, Suggestion> {

    override val spanClass: Class<out SpanItem<Suggestion>> = SelectableItemSpan::class.java

    override fun createSpan(item: Suggestion): SpanItem<Suggestion> = SelectableItemSpan(context, item)
}
