/*
 * Callback contract for receiving TwoFactorMethod events through onEvent.
 */
package unnamed

interface EventListener {
    fun onEvent(event: TwoFactorMethod)
}
