/*
 * Maps an article entry to a summary view state; missing engagement data yields position and share
 * count 0.
 */
package unnamed

private fun ArticleEntry.toReport(): ArticleSummaryViewState = ArticleSummaryViewState(
  article.articleId,
  article.title,
  article.publishedAt,
  article.image,
  article.url,
  article.domain,
  article.profile,
  article.domainUrl,
  article.socialContext,
  engagement?.summary?.articlePosition ?: 0,
  engagement?.summary?.shareCount ?: 0
)
