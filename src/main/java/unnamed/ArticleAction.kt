/*
 * Defines the closed set of article actions as a sealed hierarchy, so a `when` over ArticleAction
 * can cover every case without an else branch.
 */
package unnamed

/**
 * The two Scribe variants and ScribeArticleImpression carry the same article id, publisher, url,
 * position and share count; only the thumbnail and impression variants add a nullable domainUrl.
 */
sealed class ArticleAction {
    data class ScribeArticleNavigateToDetailsClick(
        val articleId: Int,
        val publisherName: String,
        val url: String,
        val articlePosition: Int,
        val shareCount: Int
    ) : ArticleAction()

    data class ScribeArticleThumbnailOpenLink(
        val articleId: Int,
        val publisherName: String,
        val url: String,
        val articlePosition: Int,
        val shareCount: Int,
        val domainUrl: String?
    ) : ArticleAction()

    /**
     * socialProofText may be null, so consumers must handle its absence.
     */
    data class NavigateToDetails(
        val title: String,
        val socialProofText: String?,
        val articleId: Int
    ) : ArticleAction()

    data class NavigateToArticle(val url: String) : ArticleAction()

    data class ScribeArticleImpression(
        val articleId: Int,
        val publisherName: String,
        val url: String,
        val articlePosition: Int,
        val shareCount: Int,
        val domainUrl: String?
    ) : ArticleAction()
}
