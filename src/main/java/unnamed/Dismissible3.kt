package unnamed

/**
 * Something which can be dismissed.
 */
interface Dismissible3 {

    /**
     * Dismisses this.
     */
    fun dismiss()
}
