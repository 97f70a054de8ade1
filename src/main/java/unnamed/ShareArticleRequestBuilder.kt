/*
 * Builds a scribe item describing an article share, with the article id, publisher, URL, position
 * and share count.
 */
package unnamed

class ShareArticleRequestBuilder {
    fun buildArticleShareRequest(
        articleId: Int,
        publisherName: String,
        url: String,
        articlePosition: Int,
        shareCount: Int,
        isAdFree: Boolean? = null,
    ): ScribeItem {
        return ScribeItem.Builder().apply {
            setArticleId(articleId)
            setPublisherName(publisherName)
            setUrl(url)
            setArticlePosition(articlePosition)
            setShareCount(shareCount)
            // Scribe details are attached only when isAdFree is given; null leaves them unset.
            if (isAdFree != null) {
                setScribeDetails(ArticleScribeDetails(isAdFree = isAdFree))
            }
        }.build()
    }
}
