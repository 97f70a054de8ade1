/*
 * Defines one call that submits items, optionally animated, with an optional commit callback.
 */
package unnamed

interface ItemSubmitter {

    fun submitItems(
        items: Iterable<DeleteListener>,
        animateChanges: Boolean,
        commitCallback: TransferCallback?
    )
}
