/*
 * Declares no members of its own; it only merges five graph interfaces into one type that a single
 * object can implement.
 */
package unnamed;

import com.twitter.longform.articles.di.retained.TopArticleTimelineActivityRetainedObjectGraph;

public interface ArticleTimelineGraph extends
        RetainedActivityObjectGraph,
        IObjectGraphRecord,
        ObjectGraphProvider,
        ObjectSubgraph,
        TopArticleTimelineActivityRetainedObjectGraph {
}
