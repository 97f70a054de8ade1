/*
 * Contract for a listener that receives ShowMoreItem actions through onAction.
 */
package unnamed

interface ActionListener3 {
    fun onAction(item: ShowMoreItem)
}
