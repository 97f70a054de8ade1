/*
 * Stops the dialog navigation delegate when it receives DialogEffect.Unspecified, and ignores
 * every other effect.
 */
package unnamed

public class DialogEffectHandler(private val dialogNavigationDelegate: DialogNavigationDelegate) : EffectHandler<DialogEffect> {

    override fun accept(effect: DialogEffect) {
        if (effect == DialogEffect.Unspecified) {
            dialogNavigationDelegate.stop()
        }
    }
}
