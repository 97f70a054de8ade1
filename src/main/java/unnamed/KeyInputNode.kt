/*
 * Node in a wrapper chain that passes key events to a KeyInputHandler, attaching the handler to
 * itself at construction and whenever the modifier is replaced. Regular events reach this handler
 * before the next node, while pre-events reach the next node first; both stop at the first true
 * result.
 */
package unnamed

import android.view.KeyEvent

class KeyInputNode(
    wrapped: NodeWrapper,
    keyInputModifier: KeyInputHandler
) : DelegatingNodeWrapper<KeyInputHandler>(wrapped, keyInputModifier) {
    init {
        keyInputModifier.attach(this)
    }

    override fun getNode() = this

    override var modifier: KeyInputHandler
        get() = super.modifier
        set(value) {
            super.modifier = value
            value.attach(this)
        }

    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        if (modifier.onKeyEvent?.invoke(KeyEventWrapper(keyEvent)) == true) {
            return true
        }
        return nextInChain?.onKeyEvent(keyEvent) ?: false
    }

    fun onPreKeyEvent(keyEvent: KeyEvent): Boolean {
        if (nextInChain?.onPreKeyEvent(keyEvent) == true) {
            return true
        }
        return modifier.onPreKeyEvent?.invoke(KeyEventWrapper(keyEvent)) ?: false
    }
}
