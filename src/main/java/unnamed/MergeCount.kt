/*
 * Holds two mutable counts, one for visible entries and one for invisible entries, which grow
 * through the add methods and are summed by getTotalEntryCount. Equality and hashCode both depend
 * on the two counts, so their results change after any add.
 */
package unnamed

class MergeCount(_visibleEntryCount: Int = 0, _invisibleEntryCount: Int = 0) {
    var visibleEntryCount: Int
        private set
    var invisibleEntryCount: Int
        private set
    fun getTotalEntryCount(): Int {
        return visibleEntryCount + invisibleEntryCount
    }

    /**
     * amount is not checked, so a negative value lowers the count, and a large sum overflows Int
     * without an error.
     */
    fun addInvisibleEntries(amount: Int) {
        invisibleEntryCount += amount
    }

    fun addVisibleEntries(amount: Int) {
        visibleEntryCount += amount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MergeCount) {
            return false
        }
        return visibleEntryCount == other.visibleEntryCount &&
                invisibleEntryCount == other.invisibleEntryCount
    }

    override fun hashCode(): Int {
        var result = visibleEntryCount
        result = 31 * result + invisibleEntryCount
        return result
    }

    override fun toString(): String {
        // The labels keep the underscore constructor parameter names, so MergeCount(2, 3) prints
        // as MergeCount(_visibleEntryCount=2, _invisibleEntryCount=3).
        return "MergeCount(_visibleEntryCount=$visibleEntryCount, _invisibleEntryCount=$invisibleEntryCount)"
    }

    init {
        this.visibleEntryCount = _visibleEntryCount
        this.invisibleEntryCount = _invisibleEntryCount
    }
}
