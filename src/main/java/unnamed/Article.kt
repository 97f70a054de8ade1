/*
 * Turns a tweet's URL entity into an Article, adding preview data only when the tweet has a
 * summary or player card whose card_url matches that entity's short or expanded URL. fromTweet
 * asks findCardData for that card. With no card it keeps only the URLs and tweet id; otherwise
 * buildFromCardData reads the title, the vanity URL and a thumbnail picked by card type.
 * fromForwardPivot makes a preview-less Article from one URL. Builder and Serializer persist the
 * class, and writeTo and readValue must keep the same field order.
 */
package unnamed

import unnamed.Serializer as BaseSerializer

/**
 * Metadata about a link whose target is an article.
 *
 * The companion object has methods to prepare this object from a tweet and one of its URL entities,
 * or from a forward pivot.
 */
data class Article(
    val url: String,
    val expandedUrl: String,
    /**
     * Tweet id of the tweet linking to this article.
     */
    val tweetId: Long,
    /**
     * previewThumbnail & linkDescription come from the card data of the tweet.
     */
    val previewThumbnail: ImageInfo2? = null,
    val linkDescription: String? = null,
    val vanityUrl: String? = null
) {

    /**
     * True only when all three preview fields are set, so a card with a title and a vanity URL but
     * no found image still gives false.
     */
    fun hasPreviewData() = previewThumbnail != null && linkDescription != null && vanityUrl != null

    companion object {

        @JvmField
        val SERIALIZER: BaseSerializer<Article, out ObjectBuilder<Article>> = Serializer()

        fun fromTweet(tweet: Tweet, urlEntity: ButtonEntity): Article {
            val tweetId = tweet.id
            // With no matching card, the preview fields keep their null defaults.
            val card = findCardData(tweet, urlEntity) ?: return Article(
                urlEntity.url,
                urlEntity.expandedUrl,
                tweet.id
            )

            return buildFromCardData(tweetId, card, urlEntity)
        }

        /**
         * The pivot gives one URL, so it fills both url and expandedUrl, and id becomes tweetId.
         */
        fun fromForwardPivot(forwardPivot: RequestConfig2, id: Long) = forwardPivot.scope.url.let {
            Article(it, it, id)
        }

        private fun findCardData(tweet: Tweet, urlEntity: ButtonEntity): CardData3? {
            val promotedContent = tweet.media ?: return null
            // Other card types never give preview data, even when their URL matches.
            if (!promotedContent.isSummaryCard && !promotedContent.isPlayerCard) {
                return null
            }

            val cardUrl = promotedContent.getStringValue("card_url") ?: return null
            // Either form counts: a card_url equal to the expanded URL but not to the short one
            // still matches.
            if (cardUrl != urlEntity.url && cardUrl != urlEntity.expandedUrl) {
                return null
            }

            return promotedContent
        }

        private fun buildFromCardData(
            tweetId: Long,
            cardInstanceData: CardData3,
            urlEntity: ButtonEntity
        ): Article {
            // Missing keys give null here, and the nullable Article fields take that null as is.
            val vanityUrl = cardInstanceData.getStringValue("vanity_url")
            val title = cardInstanceData.getStringValue("title")
            val imageThumbnail =  when {

                // Summary is tested first, so a card flagged as both summary and player uses this
                // longer list.
                cardInstanceData.isSummaryCard -> {
                    // prefer list is the order for search when looking for the image
                    val imageNameToSearch = listOf(
                        "thumbnail_image",
                        "summary_photo_image",
                        "player_image",
                        "promo_image"
                    )
                    ImageInfo2.loadFirstImage(
                        imageNameToSearch,
                        cardInstanceData
                    )
                }

                cardInstanceData.isPlayerCard -> {
                    // Player cards look only at these two names and skip thumbnail_image and
                    // promo_image.
                    val imageNameToSearch = listOf("summary_photo_image", "player_image")
                    ImageInfo2.loadFirstImage(
                        imageNameToSearch,
                        cardInstanceData
                    )
                }

                else -> null
            }

            return Article(
                url = urlEntity.url,
                expandedUrl = urlEntity.expandedUrl,
                tweetId = tweetId,
                previewThumbnail = imageThumbnail,
                linkDescription = title,
                vanityUrl = vanityUrl
            )
        }
    }

    /**
     * Defaults of empty strings and zero let readValue fill the fields one at a time.
     */
    class Builder(
        var url: String = "",
        var expandedUrl: String = "",
        var tweetId: Long = 0,
        var previewThumbnail: ImageInfo2? = null,
        var linkDescription: String? = null,
        var vanityUrl: String? = null
    ) : ObjectBuilder<Article>() {

        /**
         * Always true, so createInstance runs even when only defaults are set.
         */
        override fun isValidBase() = true

        override fun createInstance() = Article(
            url = url,
            expandedUrl = expandedUrl,
            tweetId = tweetId,
            previewThumbnail = previewThumbnail,
            linkDescription = linkDescription,
            vanityUrl = vanityUrl
        )
    }

    class Serializer : BaseSerializer<Article, Builder>() {

        override fun createBuilder() = Builder()

        /**
         * Reads in the exact order writeTo writes and ignores version; a null URL read back
         * becomes an empty string.
         */
        override fun readValue(input: Input, builder: Builder, version: Int) {
            builder.url = input.readString() ?: ""
            builder.expandedUrl = input.readString() ?: ""
            builder.tweetId = input.readLong()
            builder.previewThumbnail = input.readObject(ImageInfo2.SERIALIZER)
            // A null read back for the description or vanity URL stays null.
            builder.linkDescription = input.readString()
            builder.vanityUrl = input.readString()
        }

        /**
         * The order here must match readValue, or data written earlier reads back into the wrong
         * fields.
         */
        override fun writeTo(output: Output<*>, article: Article) {
            output.writeString(article.url)
            output.writeString(article.expandedUrl)
            output.writeLong(article.tweetId)
            output.writeObject(article.previewThumbnail, ImageInfo2.SERIALIZER)
            output.writeString(article.linkDescription)
            output.writeString(article.vanityUrl)
        }
    }

}
