/*
 * Lists section headers and cards, telling DiffUtil how to match old and new lists and giving each
 * row a stable id derived from its content. createDiffCallback turns null lists into empty ones
 * before building the callback.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class EntryListAdapter : BaseItemListAdapter<ListItem2>() {

  override fun createDiffCallback(
    oldItems: ItemList4<ListItem2>?,
    items: ItemList4<ListItem2>?
  ): DiffUtil.Callback {
    // Null lists become empty, so a null old list diffs as all insertions.
    return ItemDiffCallback(
      oldItems = oldItems ?: ItemList4.empty<ListItem2>(),
      newItems = items ?: ItemList4.empty<ListItem2>()
    )
  }

  class ItemDiffCallback(
    private val oldItems: ItemList4<ListItem2>,
    private val newItems: ItemList4<ListItem2>
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
      return oldItems.size
    }

    override fun getNewListSize(): Int {
      return newItems.size
    }

    // Fast same items check
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldItems.get(oldItemPosition) == newItems.get(newItemPosition)
    }

    // This is a second call for the items that wer reported as "same" by 'areItemsTheSame' call
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldItems.get(oldItemPosition)
      val newItem = newItems.get(newItemPosition)
      // Items of different kinds are always reported as changed.
      return when {
        oldItem is ListItem2.SectionHeaderItem && newItem is ListItem2.SectionHeaderItem -> {
          oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
        }
        oldItem is ListItem2.CardItem && newItem is ListItem2.CardItem -> {
          // Cards count as unchanged when their audio space uuid matches; no other card field is
          // compared.
          oldItem.audioSpace.uuid == newItem.audioSpace.uuid
        }
        else -> false
      }
    }
  }

  override fun hasStableIds(): Boolean {
    return true
  }

  override fun getItemId(
    position: Int
  ): Long {
    // Ids are hash codes of the header text or the card uuid, so two headers with equal title plus
    // subtitle share an id.
    val item = getItem(position)
    return when (item) {
      is ListItem2.SectionHeaderItem -> {
        (item.title + item.subtitle).hashCode().toLong()
      }
      is ListItem2.CardItem -> {
        item.audioSpace.uuid.hashCode().toLong()
      }
    }
  }
}
