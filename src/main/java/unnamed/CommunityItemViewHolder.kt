/*
 * Binds one community timeline item to its row view and turns taps into intents. Views are looked
 * up once in init, and render fills them from TimelineCommunityViewState. intents maps each root
 * click to CommunityItemClicked, and processEffect answers OpenCommunityEffect by navigating to
 * the community's detail screen. The behavioral-event listener is rebound on every render so the
 * click metadata carries the restId of the community currently shown.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs
import com.twitter.communities.subsystem.view.FacePileView
import com.twitter.media.ui.fresco.FrescoMediaImageView

class CommunityItemViewHolder(
        private val rootView: View,
        private val navigator: Navigator<*>,
        private val emojiProcessor: EmojiProcessor,
        private val imageVariantProviders: ImageVariantProviders,
        private val behavioralEventHelper: ClickBceDelegate
) : ViewDelegate<TimelineCommunityViewState, CommunityItemIntent, CommunityEffect> {
    private val context: Context
    private val avatarImageView: FrescoMediaImageView
    private val nameView: TextView
    private val memberCountView: TextView
    private val facePileView: FacePileView
    override fun intents(): io.reactivex.Observable<CommunityItemIntent> {
        return behavioralEventHelper.clicks(rootView).map {
            CommunityItemIntent.CommunityItemClicked
        }
    }

    /**
     * Effects other than OpenCommunityEffect are ignored.
     */
    override fun processEffect(effect: CommunityEffect) {
        if (effect is CommunityEffect.OpenCommunityEffect) {
            navigateToCommunity(effect.community)
        }
    }

    override fun render(state: TimelineCommunityViewState) {
        behavioralEventHelper.bindListener(
                rootView,
                BceMetadata("community_item", CommunityImpressionPayload(state.community.restId))
        )
        val communityMedia = state.community.effectiveBannerMedia
        // With no banner media, the image view is cleared.
        if (communityMedia != null) {
            avatarImageView.setImageRequest(
                    ImageMapper.map(
                            communityMedia.name,
                            communityMedia.toRequest().size,
                            imageVariantProviders.provide()
                    )
            )
        } else {
            avatarImageView.setImageRequest(null)
        }
        nameView.text = emojiProcessor.process(state.community.name)
        memberCountView.text = formatMemberCount(state.community.memberCount)
        bindFacePile(state.community)
    }

    private fun bindFacePile(community: Community2) {
        // Faces come from takeLastIterable with a count of 5 over the facepile list, turned into
        // an ordered set.
        facePileView.setFaces(takeLastIterable(community.memberFacepileList, 5).toSetOrdered())
    }

    // Counts of 1000 and more are shown in thousands with a "K" suffix
    private fun formatMemberCount(memberCount: Long): String {
        // Plural selection uses the raw count, while the shown text truncates by integer division:
        // 999 gives "999", 1500 gives "1K", 25999 gives "25K".
        return context.resources.getQuantityString(
                CommunityPluralIds.memberCount,
                memberCount.toInt(),
                if (memberCount < 1000L) memberCount.toString() else "${memberCount / 1000}K"
        )
    }

    private fun navigateToCommunity(community: Community2) {
        navigator.navigate(CommunitiesDetailContentViewArgs(community))
    }

    /**
     * Factory for building a holder from an inflated row view.
     */
    interface CommunityItemViewFactory {
        fun create(rootView: View): CommunityItemViewHolder
    }

    companion object {}

    /**
     * Runs at construction, after the constructor properties are set, so rootView is available.
     * memberCountView is taken from fourthId and facePileView from thirdId.
     */
    init {
        context = rootView.context
        avatarImageView = rootView.findViewById(ResourceIds41.firstId)
        nameView = rootView.findViewById(ResourceIds41.secondId)
        memberCountView = rootView.findViewById(ResourceIds41.fourthId)
        facePileView = rootView.findViewById(ResourceIds41.thirdId)
    }
}
