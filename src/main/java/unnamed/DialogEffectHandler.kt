/*
 * Reacts to bottom-sheet events by stopping the navigation delegate on Dismiss and ignoring every
 * other event.
 */
package unnamed

class DialogEffectHandler(
    private val dialogNavigationDelegate: PlayerControls2,
) : EffectHandler4<BottomSheetEvent> {

    override fun handleEffect(effect: BottomSheetEvent) {
        if (effect is BottomSheetEvent.Dismiss) {
            dialogNavigationDelegate.stop()
        }
    }
}
