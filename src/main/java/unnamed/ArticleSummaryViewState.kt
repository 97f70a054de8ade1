/*
 * Immutable display data for one article summary; the nullable fields (timestamp, description,
 * image, domainUrl) may be absent.
 */
package unnamed

import java.util.Date

data class ArticleSummaryViewState(
    val id: Int,
    val domain: String,
    val timestamp: Date?,
    val title: String,
    val description: String?,
    val image: String?,
    val articleUrl: String,
    val domainUrl: String?,
    val socialContext: SocialContext,
    val articlePosition: Int,
    val shareCount: Int
) : EmptyMarker18
