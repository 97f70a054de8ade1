/*
 * Stops the player controls when the session-state effect is idle and ignores every other state.
 */
package unnamed

class DialogEffectHandler2 constructor(private val dialogNavigationDelegate: PlayerControls2) :
    EffectHandler<SessionState> {

    override fun handleEffect(effect : SessionState) {
         if (effect == SessionState.SessionStateIdle) {
             dialogNavigationDelegate.stop()
        }
    }
}
