/*
 * Sealed row model whose text rows pair display text with their original selection data.
 */
package unnamed

import com.twitter.business.model.listselection.BusinessListSelectionData

sealed class RowItem {
    data class TextRowItem(
        val text: String,
        val originalItem: BusinessListSelectionData
    ) : RowItem() {
        override fun toString(): String = "RowItem(text=$text, originalItem=$originalItem)"
    }
}
