/*
 * Result of a hang-up confirmation prompt. Confirm carries a session and address and compares by
 * value, while Dismiss and Cancel are singletons.
 */
package unnamed

sealed class HangUpConfirmState {
    class Confirm(
        val session: Session,
        val address: String
    ) : HangUpConfirmState() {
        /**
         * Two Confirm instances are equal exactly when their sessions and addresses are equal,
         * which matches hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Confirm) return false

            if (session != other.session) return false
            if (address != other.address) return false

            return true
        }

        override fun hashCode(): Int {
            var result = session.hashCode()
            result = 31 * result + address.hashCode()
            return result
        }

        override fun toString(): String {
            return "Confirm(session=$session, address=$address)"
        }
    }

    object Dismiss : HangUpConfirmState()
    object Cancel : HangUpConfirmState()
}
