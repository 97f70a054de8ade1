/*
 * Turns each community-settings effect into one action. The three open effects navigate to a
 * content view built from the effect's community, sharing opens the composer, and ShowMessage
 * shows an in-app message.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunityEditRulesContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunitySettingsContentViewArgs
import com.twitter.communities.subsystem.api.args.InviteMembersContentViewArgs

class CommunitySettingsEffectHandler(
    private val navigator: Navigator<*>,
    private val linkFactory: CommunityUrlBuilder,
    private val inAppMessageManager: InAppMessageManager
): EffectHandler2<CommunitySettingsEffect> {
    override fun handleEffect(effect: CommunitySettingsEffect) {
        when (effect) {
            is CommunitySettingsEffect.OpenEditRules -> {
                navigator.navigateToContent(CommunityEditRulesContentViewArgs(effect.community))
            }
            is CommunitySettingsEffect.OpenSettings -> {
                navigator.navigateToContent(CommunitySettingsContentViewArgs(effect.community))
            }
            is CommunitySettingsEffect.OpenInviteMembers -> {
                navigator.navigateToContent(InviteMembersContentViewArgs(effect.community))
            }
            is CommunitySettingsEffect.ShareCommunity -> {
                // Prefills the composer with the URL built from the community's rest id, with
                // saving of prefilled contents turned off.
                val id = effect.community.restId
                val composerArgs = ComposerActivityArgs()
                    .setComposeMode(1)
                    .setPrefilledText(linkFactory.buildCommunityUrl(id), 0)
                    .setSavePrefilledContents(false)
                navigator.navigateToActivity(composerArgs)
            }
            // ShowMessage is an object, so it is matched by equality. Its message uses a fixed
            // string resource and a medium timeout and takes nothing from the effect.
            CommunitySettingsEffect.ShowMessage -> {
                inAppMessageManager.show(DialogBuilder(Strings.community_message, MessagePresenter.Timeout.Medium, "", 32))
            }
        }
    }
}
