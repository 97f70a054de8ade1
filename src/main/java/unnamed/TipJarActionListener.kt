/*
 * Callback interface with one confirm hook and one cancel hook.
 */
package unnamed

interface TipJarActionListener {

    fun onConfirm()

    fun onCancel()

}
