/*
 * Turns community selection state into navigation: a Selected state opens that community's detail
 * view, and an Unselected state goes to the joined communities list.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs
import com.twitter.communities.subsystem.api.args.JoinedCommunitiesContentViewArgs

class CommunitiesEffectHandler(private val navigator: Navigator<*>) : EffectHandler4<CommunityState> {

    override fun accept(effect: CommunityState) {
        // Other CommunityState kinds fail both checks and cause no navigation.
        if (effect is CommunityState.Selected) {
            navigator.navigate(CommunitiesDetailContentViewArgs(effect.community))
        } else if (effect is CommunityState.Unselected) {
            navigator.navigate(JoinedCommunitiesContentViewArgs())
        }
    }
}
