/*
 * Declares an interface with no members of its own that merges two parent interfaces.
 */
package unnamed;

import com.twitter.longform.articles.implementation.di.ArticleSummaryObjectGraph;

public interface ArticleSummaryGraph extends ArticleSummaryObjectGraph, KeySetProvider {
}
