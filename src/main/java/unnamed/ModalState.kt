/*
 * Modal visibility state: Show carries an optional display treatment, and Hidden is a singleton.
 */
package unnamed

sealed class ModalState : EmptyMarker18 {
    class Show(val displayTreatment: DisplayTreatment?) : ModalState() {
        /**
         * Equality rests only on displayTreatment, so two Show(null) values are equal and both
         * hash to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Show

            if (displayTreatment != other.displayTreatment) return false

            return true
        }

        override fun hashCode(): Int {
            return displayTreatment?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Show(displayTreatment=$displayTreatment)"
        }
    }

    object Hidden : ModalState()
}
