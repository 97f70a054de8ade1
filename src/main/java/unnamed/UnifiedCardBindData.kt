/*
 * Bind data for a unified card that derives card-type flags, a video aspect ratio, a dominant
 * color and a media URL from the wrapped UnifiedCard. Most derived values are Kotlin lazies,
 * computed once on first read and then cached. Because they are body properties, data-class equals
 * and hashCode ignore them, and copy builds a new instance that recomputes them. The Builder
 * collects fields through chained setters and chooses between the regular card and an override
 * card according to a feature flag.
 */
package unnamed

data class UnifiedCardBindData(val unifiedCard: UnifiedCard, val displayMode: Behaviour, val promotedContent: PromotedTweetInfo?, val scribeItemsProvider: ParcelableSuggestionSource?, val tweet: Tweet2?, val fullBleedParams: FullBleedParams, val isNonNativeCard: Boolean) : ViewState2 {
    /**
     * Read eagerly at construction, unlike the lazy flags below.
     */
    val cardId: Long = unifiedCard.cardId
    private val cardSupported: Lazy<Boolean> = lazy { NavigationHelper.get().isSupported(unifiedCard) }
    private val aspectRatioLazy: Lazy<Float?> = lazy { findVideoAspectRatio(unifiedCard) }
    private val dominantColorLazy: Lazy<NullableOptional<Int>> = lazy { resolveDominantColorFor(unifiedCard) }
    /**
     * True for the four plain carousel names, for mixed-media single-dest, and for every
     * multi-dest carousel, which itself includes mixed-media multi-dest.
     */
    private val carouselMedia: Lazy<Boolean> = lazy { unifiedCard.hasCardName("image_carousel_app", "image_carousel_website", "video_carousel_app", "video_carousel_website") || isMixedMediaSingleDest || isMultiDestCarousel }
    private val multiDestCarouselMedia: Lazy<Boolean> = lazy { unifiedCard.hasCardName("image_multi_dest_carousel_app", "video_multi_dest_carousel_app", "image_multi_dest_carousel_website", "video_multi_dest_carousel_website") || isMixedMediaMultiDest }
    /**
     * Carousel but not multi-dest: image_carousel_app gives true, while
     * image_multi_dest_carousel_app passes carouselMedia but gives false here.
     */
    private val carouselWithoutMulti: Lazy<Boolean> = lazy { getCarouselMedia() && !isMultiDestCarousel }
    private val mixedMediaSingleDest = lazy { unifiedCard.hasCardName("mixed_media_single_dest_carousel_app", "mixed_media_single_dest_carousel_website") }
    private val mixedMediaMultiDest = lazy { unifiedCard.hasCardName("mixed_media_multi_dest_carousel_app", "mixed_media_multi_dest_carousel_website") }
    private val carouselApp: Lazy<Boolean> = lazy { unifiedCard.hasCardName("image_carousel_app", "video_carousel_app") }
    private val imageOrVideoApp: Lazy<Boolean> = lazy { unifiedCard.hasCardName("image_app", "video_app") }
    private val videoPlayable: Lazy<Boolean> = lazy { unifiedCard.hasCardName("video_playable_app") }

    private val isMixedMediaSingleDest: Boolean
        get() = this.mixedMediaSingleDest.value

    private val isMixedMediaMultiDest: Boolean
        get() = this.mixedMediaMultiDest.value

    val scribeElement: String
        get() = CardScribeUtils.getScribeElement(displayMode)

    val cardUrl: String?
        get() {
            // Returns the URL of the first MediaComponent that has an entity; media components
            // without an entity are skipped, and swipeable components are not examined.
            for (component in unifiedCard.components) {
                if (component is MediaComponent) {
                    val entity = component.mediaEntity
                    if (entity != null) return entity.mediaUrl
                }
            }
            return null
        }

    val isCardSupported: Boolean
        get() = cardSupported.value

    val aspectRatio: Float?
        get() = aspectRatioLazy.value

    fun getDominantColor(): NullableOptional<Int> {
        return dominantColorLazy.value
    }

    fun getCarouselMedia(): Boolean {
        return carouselMedia.value
    }

    val isMultiDestCarousel: Boolean
        get() = multiDestCarouselMedia.value

    val isCarouselOnly: Boolean
        get() = carouselWithoutMulti.value

    fun getVideoPlayable(): Boolean {
        return videoPlayable.value
    }

    fun shouldUseFullBleed(): Boolean {
        // With the feature off, only mixed-media carousels use full bleed; with it on, the result
        // follows layoutInfo.isFullBleed.
        return if (!Features.isFullBleedEnabled()) isMixedMediaSingleDest || isMixedMediaMultiDest else unifiedCard.layoutInfo.isFullBleed
    }

    // Aspect ratio of the first video found among the card's components.
    private fun findVideoAspectRatio(card: UnifiedCard): Float? {
        val components = card.components
        for (component in components) {
            var mediaType: ActionEntity.MediaType? = null
            if (component is MediaComponent) {
                val entity = component.mediaEntity
                mediaType = entity?.mediaType
                if (mediaType == ActionEntity.MediaType.VIDEO) {
                    val videoEntity = entity ?: continue
                    // A video without a size does not end the search; later components are still
                    // checked.
                    val size = videoEntity.size ?: continue
                    return size.aspectRatio
                }
            }

            if (component is SwipeableMediaComponent) {
                val swipeableMediaComponent = component as SwipeableMediaComponent
                // Inside a swipeable component, the first media with the video type decides the
                // result.
                for (media in swipeableMediaComponent.mediaList) {
                    if (media.hasType(ActionEntity.MediaType.VIDEO)) return media.entity.size.aspectRatio
                }
            }
        }
        return null
    }

    private fun resolveDominantColorFor(unifiedCard: UnifiedCard): NullableOptional<Int> {
        // Uses 0 as the fallback for a missing palette and maps a result of 0 to empty. For
        // example, a card whose first component has no colors yields empty.
        val dominantColor = CollectionUtils.firstOrDefault(getColorPalette(unifiedCard), 0)
        return if (dominantColor == 0) NullableOptional.empty() else NullableOptional.of(dominantColor)
    }

    private fun getColorPalette(unifiedCard: UnifiedCard): List<ProfileImageColor>? {
        // Only the first component is inspected; an empty color list is turned into null so the
        // caller sees a single "no palette" case.
        val colors = getMediaColors(unifiedCard.components.first())
        return if (colors == null || colors.isEmpty()) null else colors
    }

    private fun getMediaColors(component: Component): List<ProfileImageColor>? {
        var profileImageColors: List<ProfileImageColor>? = null
        // A media component gives its entity's colors, or null if the entity or its colors are
        // missing. A swipeable component uses the colors of its first media item. Any other
        // component type yields null.
        if (component is MediaComponent) {
            component.mediaEntity?.colors?.let {
                profileImageColors = it
                return profileImageColors
            }?: return null
        } else if (component is SwipeableMediaComponent) {
            component.mediaList.first().entity.colors?.let {
                profileImageColors = it
            }
        }
        return profileImageColors
    }

    val playablePresentation: PlayerPresentation
        get() {
            // Falls back to FULL_SCREEN both when the key is absent and when fromValue returns
            // null for the stored value.
            return unifiedCard.values["playable_presentation"]?.let {
                PlayerPresentation.fromValue(it as String)
            } ?: return PlayerPresentation.FULL_SCREEN

        }

    /**
     * Defaults give display mode NONE, full-bleed params of (0, 0) and a native card; each setter
     * returns this so calls can be chained.
     */
    class Builder(private var unifiedCard: UnifiedCard? = null, private var promotedContent: PromotedTweetInfo? = null, private var scribeItemsProvider: ParcelableSuggestionSource? = null, private var tweet: Tweet2? = null, private var displayMode: Behaviour = Behaviour.NONE, private var fullBleedParams: FullBleedParams = FullBleedParams(0, 0), private var isNonNativeCard: Boolean = false, private var unifiedCardOverride: UnifiedCard? = null) : ObjectBuilder<UnifiedCardBindData>() {

        fun setDisplayMode(displayMode: Behaviour): Builder {
            this.displayMode = displayMode
            return this
        }

        fun setFullBleedParams(fullBleedParams: FullBleedParams): Builder {
            this.fullBleedParams = fullBleedParams
            return this
        }

        fun setNonNativeCard(isNonNativeCard: Boolean): Builder {
            this.isNonNativeCard = isNonNativeCard
            return this
        }

        fun setPromotedContent(promotedContent: PromotedTweetInfo?): Builder {
            this.promotedContent = promotedContent
            return this
        }

        fun setScribeItemsProvider(scribeItemsProvider: ParcelableSuggestionSource?): Builder {
            this.scribeItemsProvider = scribeItemsProvider
            return this
        }

        fun setTweet(tweet: Tweet2?): Builder {
            this.tweet = tweet
            return this
        }

        fun setUnifiedCard(unifiedCard: UnifiedCard): Builder {
            this.unifiedCard = unifiedCard
            return this
        }

        fun setUnifiedCardOverride(unifiedCardOverride: UnifiedCard?): Builder {
            this.unifiedCardOverride = unifiedCardOverride
            return this
        }

        override fun isValidBase(): Boolean {
            // && binds tighter than ||, so the builder is valid if a card is set, or if an
            // override is set and the override feature is enabled.
            return unifiedCard != null || unifiedCardOverride != null && Features.isOverrideEnabled()
        }

        override fun createInstance(): UnifiedCardBindData {
            // With card A and override B, the result is B only when the feature is on; if the
            // feature is off or the override is null, A is used.
            val card = if (unifiedCardOverride == null || !Features.isOverrideEnabled()) unifiedCard else unifiedCardOverride
            // card!! throws a NullPointerException when the chosen card is null, which is the
            // state isValidBase rejects.
            return UnifiedCardBindData(card!!, displayMode, promotedContent, scribeItemsProvider, tweet, fullBleedParams, isNonNativeCard)
        }
    }
}
