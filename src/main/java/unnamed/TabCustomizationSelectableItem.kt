/*
 * Pairs a TabCustomizationItem with selected and selectable flags and gives it value equality over
 * all three fields.
 */
package unnamed

class TabCustomizationSelectableItem(
    private val item: TabCustomizationItem,
    private val selected: Boolean,
    private val selectable: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabCustomizationSelectableItem) return false
        if (item != other.item) return false
        if (selected != other.selected) return false
        return selectable == other.selectable
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // Each flag adds 0 or 1 after a multiply by 31, so an item hashing to 2 with selected true
        // and selectable false gives (2*31+1)*31+0 = 1953.
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (if (selectable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TabCustomizationSelectableItem(item=$item, selected=$selected, selectable=$selectable)"
    }
}
