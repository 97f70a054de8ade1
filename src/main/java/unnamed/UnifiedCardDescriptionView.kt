/*
 * Binds a unified card's description. After the base adapter binds the item, the description text
 * is cleaned and passed to the description view delegate.
 */
package unnamed

import android.content.res.Resources
import com.twitter.card.unified.UnifiedCardViewModel

/**
 * Binds the UnifiedCard description view.
 */
open class UnifiedCardDescriptionView(
    resources: Resources, viewDelegate: DescriptionViewDelegate,
    componentClickListenerFactory: ClickListenerFactory2,
    viewModel: UnifiedCardViewModel
) :
    UnifiedCardAdapter(resources, viewDelegate, componentClickListenerFactory, viewModel) {
    private val viewDelegate: DescriptionViewDelegate
    private val resources: Resources

    override fun bindModel(item: ComponentItem<UnifiedCardComponent>) {
        super.bindModel(item)
        viewDelegate.setDescription(descVisibilityText(item.value.content.description))
    }

    companion object {
        fun descVisibilityText(desc: String?): String? {
            if (desc == null) {
                return null
            }
            // Turns CRLF pairs into LF first, so Windows line breaks split the same way as plain
            // newlines.
            val description = desc.replace("\r\n", "\n")
            return normalizeDescription(description)
        }

        /**
         * Trims each line, drops blank ones and joins the rest with single spaces. For example, "
         * Hi", "", " there " become "Hi there". Text that is only whitespace yields an empty
         * string, not null.
         */
        private fun normalizeDescription(desc: String): String? {
            return desc
                .split("\n")
                .map { s: String -> s.trim() }
                .filter { s: String -> s.length > 0 }
                .joinToString(" ")
        }
    }

    init {
        this.resources = resources
        this.viewDelegate = viewDelegate
    }
}
