/*
 * Callback contract with one primary and one secondary action handler.
 */
package unnamed

interface ActionListener2 {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
