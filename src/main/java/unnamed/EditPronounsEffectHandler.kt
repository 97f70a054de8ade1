/*
 * Handles edit-pronouns effects. A Finish effect ends the activity through ActivityFinisher,
 * returning its pronouns wrapped in EditPronounsContentViewResult.
 */
package unnamed

import com.twitter.app.profiles.api.EditPronounsContentViewResult

class EditPronounsEffectHandler(
    private val activityFinisher: ActivityFinisher
) : EffectHandler4<EditPronounsEffect> {
    override fun handleEffect(effect: EditPronounsEffect) {
        when (effect) {
            is EditPronounsEffect.Finish -> activityFinisher.finishWithResult(EditPronounsContentViewResult(effect.pronouns))
        }
    }
}
