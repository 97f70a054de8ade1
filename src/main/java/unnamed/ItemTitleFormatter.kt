/*
 * Builds the localized prefix, a space, then item names joined by commas, e.g. "prefix A, B".
 */
package unnamed

import android.content.Context

class ItemTitleFormatter(private val context: Context) : ItemKeyProvider<List<DisplayItem>> {
    override fun format(items: List<DisplayItem>): String = items.map { item -> item.details.name }.joinToString(", ", context.getString(R.string.item_list_prefix) + " ")
}
