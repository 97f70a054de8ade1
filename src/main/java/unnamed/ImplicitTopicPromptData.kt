package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * The composite rich-text processor: it renders rich text (a BaseEntityMap, a text with the
 * ranges of its entities) as styled text, handing each entity, in the text's order, to each of its
 * entity processors in the order they were added; a processor may set a span (a tappable link, a
 * colour) over the entity's range. Bound to a TextView, text with a tappable span gets link
 * movement so that taps reach the spans.
 *
 * Its callers name the steps in several ways: format and process give the styled text, bind,
 * bindText, render and applyRichText set it on a view.
 */
open class ImplicitTopicPromptData @JvmOverloads constructor(processors: List<EntityProcessor> = emptyList()) {

    private val processors: MutableList<EntityProcessor> = processors.toMutableList()

    /** Adds a processor after those already added; returns this processor, so calls chain. */
    fun add(processor: EntityProcessor): ImplicitTopicPromptData {
        processors += processor
        return this
    }

    /** The rich text's text with the spans that the processors set over its entities' ranges. */
    fun format(richText: BaseEntityMap<*>): SpannableStringBuilder {
        val text = SpannableStringBuilder(richText.text)
        val entities = richText.entities.entries
            .filter { it.key is RangedEntity }
            .sortedBy { it.value.start }
        for ((entity, range) in entities) {
            for (processor in processors) {
                processor.process(text, entity as RangedEntity, MutableRange(range))
            }
        }
        return text
    }

    fun process(richText: BaseEntityMap<*>): CharSequence = format(richText)

    /** Shows the rendered rich text in view. */
    fun bind(view: TextView, richText: BaseEntityMap<*>) {
        val text = format(richText)
        view.text = text
        if (text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty()) {
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun bindText(view: TextView, richText: BaseEntityMap<*>) = bind(view, richText)

    fun process(view: TextView, richText: BaseEntityMap<*>) = bind(view, richText)

    fun render(view: TextView, richText: BaseEntityMap<*>) = bind(view, richText)

    fun applyRichText(view: TextView, richText: BaseEntityMap<*>) = bind(view, richText)

    /** Builds a processor from the processors given to build. */
    class Builder internal constructor() {
        fun build(vararg processors: EntityProcessor): ImplicitTopicPromptData =
            ImplicitTopicPromptData(processors.toList())
    }

    companion object {
        /** A processor with no entity processors yet: the plain text, until processors are added. */
        @JvmStatic
        fun createDefault(context: Context): ImplicitTopicPromptData = ImplicitTopicPromptData()

        @JvmStatic
        fun fromContext(context: Context): ImplicitTopicPromptData = createDefault(context)

        @JvmStatic
        fun builder(context: Context): Builder = Builder()
    }
}
