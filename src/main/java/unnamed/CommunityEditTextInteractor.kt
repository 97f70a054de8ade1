/*
 * Sends an edited text value to the repository call that matches the field being edited. A NAME
 * edit renames the community, and a PURPOSE edit updates its description.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs

class CommunityEditTextInteractor(
    private val communitiesRepository: CommunityRepository2
) {
    /**
     * Returns whatever the chosen repository call returns. The when must cover every Type, so a
     * new Type value needs a branch here.
     */
    fun updateCommunityField(
        type: CommunityEditTextInputSettingsContentViewArgs.Type,
        communityId: String,
        currentEditTextInput: String
    ) = when(type) {
        CommunityEditTextInputSettingsContentViewArgs.Type.NAME -> communitiesRepository.renameCommunity(communityId, currentEditTextInput)
        CommunityEditTextInputSettingsContentViewArgs.Type.PURPOSE -> communitiesRepository.updateDescription(communityId, currentEditTextInput)
    }
}
