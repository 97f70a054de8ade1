/*
 * Contract for an item that offers an action and an enabled flag.
 */
package unnamed

interface ActionableItem {
    fun getAction(): () -> Unit
    
    fun isEnabled(): Boolean
}
