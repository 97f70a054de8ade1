/*
 * Turns each ContentViewEffect into navigation: an OpenDetail effect is sent to the navigator as
 * CommunitiesDetailContentViewArgs built from the effect's community id.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs

/** Handles [ContentViewEffect] values. */
class ContentViewEffectHandler(
    private val navigator: Navigator<*>
) : EffectHandler<ContentViewEffect> {
    override fun handleEffect(effect: ContentViewEffect) {
        when (effect) {
            is ContentViewEffect.OpenDetail ->
                navigator.navigate(
                    CommunitiesDetailContentViewArgs(
                        effect.communityId
                    )
                )
        }
    }
}
