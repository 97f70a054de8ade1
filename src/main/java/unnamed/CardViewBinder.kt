/*
 * Fills a channel card holder from a creator and optional avatar info. It sets the title,
 * @-prefixed username, names and media, and toggles the protected and verified icons. The
 * description is set only when the config enables it.
 */
package unnamed

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.FocusCrop

open class CardViewBinder(private val features: SearchChannelsConfig) {

    open fun bind(
        vh: CardViewHolder,
        creator: TwitterUser,
        creatorAvatarInfo: AvatarType?,
        channelTitle: String,
        description: String?
    ) {
        with(vh) {
            setChannelTitle(channelTitle)
            setUsername(creator.username.addAtPrefix())
            setCreator(creator)
            setName(creator.name)
            setFocusConfig(buildFocusCallback(creatorAvatarInfo))
            setMediaInfo(creatorAvatarInfo)

            if (creator.isProtected) showProtectedIcon() else hideProtectedIcon()
            if (creator.verified) showVerifiedIcon() else hideVerifiedIcon()

            // When the flag is off, setDescription is not called, so the holder keeps whatever
            // description it had before.
            if (features.isDescriptionEnabled) setDescription(description)
        }
    }

    companion object {
        /**
         * Yields null when avatar info is null or has no focus rects. Otherwise the provider crops
         * to the view's target size whenever it is asked.
         */
        private fun buildFocusCallback(originalInfo: AvatarType?): FocusCrop.Provider<FrescoMediaImageView>? = originalInfo?.takeIf { it.focusRects.isNotEmpty() }?.let { AvatarType ->
            FocusCrop.Provider { frescoMediaImageView -> frescoMediaImageView.computeFocusRect(AvatarType) }
        }

        private fun FrescoMediaImageView.computeFocusRect(AvatarType: AvatarType): CropRect = CropRectUtils.cropToRatio(
            targetViewSize,
            AvatarType.originalSize,
            AvatarType.focusRects
        )
    }
}
