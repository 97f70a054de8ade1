/*
 * Turns one media entry from JSON into an ActionEntity. The mapper fills the id, key,
 * availability, call-to-action, 360 flag and a media_info value that a converter parses into an
 * image, video or animated GIF form. toModel sets the common fields, then matches on that form to
 * set the type and its specific fields. The companion helpers copy the matched info into other
 * JSON holders and reuse their conversions for video info, original image info and size.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.twitter.model.json.media.JsonOriginalInfo
import unnamed.ActionEntity
import unnamed.ApiAnimatedGif
import unnamed.ApiImage
import unnamed.ApiMediaInfo
import unnamed.ApiVideo
import unnamed.MediaAvailability
import unnamed.MediaInfoConverter
import unnamed.MediaKey
import unnamed.NotificationUserModelBase
import unnamed.Size3
import unnamed.ViewCount

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonApiMedia : NotificationUserModelBase<ActionEntity>() {
    /**
     * Must hold a decimal number, since toModel calls toLong, which throws NumberFormatException
     * otherwise; reading it before the mapper sets it throws UninitializedPropertyAccessException.
     */
    @JsonField
    lateinit var mediaId: String

    /**
     * Has no default, so toModel throws if the JSON held no media_info key.
     */
    @JsonField(typeConverter = MediaInfoConverter::class)
    lateinit var mediaInfo: ApiMediaInfo

    @JsonField
    lateinit var mediaKey: String

    @JsonField
    var mediaAvailability: MediaAvailability? = null

    @JsonField(name = ["cta"])
    var callToActions: JsonMediaCallToActions? = null

    /**
     * The explicit name overrides the underscore policy, so the key read is is360; an absent key
     * leaves false.
     */
    @JsonField(name = ["is360"])
    var isThreeSixty: Boolean = false

    public override fun toModel(): ActionEntity {
        // The common fields are set before the media-type branch, so every kind of entry gets
        // them.
        return ActionEntity.Builder()
            .setId(mediaId.toLong())
            .setMediaKey(MediaKey.create(mediaKey))
            .setMediaAvailability(mediaAvailability)
            .setThreeSixty(isThreeSixty)
            .setVideoCta(callToActions?.videoCta)
            .apply {
                // Copied into a local so the smart cast to each subtype holds inside its branch.
                when (val info = mediaInfo) {
                    is ApiImage -> {
                        setType(ActionEntity.MediaType.IMAGE)
                            .setOriginalImageInfo(buildOriginalImageInfo(info))
                            .setAltText(info.altText)
                            .setImageUrl(info.originalImageUrl)
                            .setColors(info.colorInfo?.colorDescriptors)
                            .setSize(buildImageSize(info))
                    }
                    is ApiVideo -> {
                        setType(ActionEntity.MediaType.VIDEO)
                            .setVideoInfo(buildVideoInfo(info))
                            .setImageUrl(info.previewImage?.originalImageUrl)
                            .setViewCount(info.viewCount?.let { ViewCount(it.toLong()) })
                            .setSize(buildImageSize(info.previewImage))
                    }
                    is ApiAnimatedGif -> {
                        setType(ActionEntity.MediaType.ANIMATED_GIF)
                            .setVideoInfo(buildAnimatedGifInfo(info))
                            .setAltText(info.altText)
                            .setImageUrl(info.previewImage?.originalImageUrl)
                            .setSize(buildImageSize(info.previewImage))
                    }
                    else -> this
                }
            }
            .build()
    }

    companion object {
        private fun buildAnimatedGifInfo(apiVideo: ApiAnimatedGif) = JsonMediaVideoInfo().apply {
            // The aspect ratio goes in as a two-element array, width first, so 16 by 9 becomes
            // [16, 9].
            aspectRatio = intArrayOf(apiVideo.aspectRatio.width, apiVideo.aspectRatio.height)
            // No duration is set here, unlike buildVideoInfo below.
            variants = apiVideo.variants
        }.toModel()

        private fun buildVideoInfo(apiVideo: ApiVideo) = JsonMediaVideoInfo().apply {
            aspectRatio = intArrayOf(apiVideo.aspectRatio.width, apiVideo.aspectRatio.height)
            durationMillis = apiVideo.durationMillis
            variants = apiVideo.variants
        }.toModel()

        /**
         * Fills a JsonOriginalInfo with the image's original URL and dimensions and builds the
         * result through that class's own builder.
         */
        private fun buildOriginalImageInfo(apiImage: ApiImage) = JsonOriginalInfo().apply {
            originalImageUrlHttps = apiImage.originalImageUrl
            width = apiImage.originalImageWidth
            height = apiImage.originalImageHeight
        }.createBuilder().build()

        // Falls back to the empty size when there is no image or no size can be made from it
        private fun buildImageSize(imageOrPreviewImage: ApiImage?) =
            imageOrPreviewImage?.run { Size3.create(originalImageWidth, originalImageHeight) } ?: Size3.ZERO
    }
}
