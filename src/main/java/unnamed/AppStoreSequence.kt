/*
 * Accepts a log whose title names a type in the registry's unified card set, and stores that type
 * as the selected step.
 */
package unnamed

class AppStoreSequence : ImpressionSequence {
    override val name: String = "App Store Sequence"

    override var selectedStep: CardEventType? = null

    override fun accept(log: EadPromotedLog): Boolean {
        return with(SequenceRegistry.unifiedCardTypes) {
            // valueOf throws for a title that names no constant.
            if (this.contains(CardEventType.valueOf(log.title))) {
                selectedStep = CardEventType.valueOf(log.title)
                true
            } else {
                false
            }
        }
    }
}
