/*
 * Declares nothing itself; it only merges five graph interfaces, among them the retained
 * newsletter subscribe-sheet graph.
 */
package unnamed;

import com.twitter.newsletters.subscription.di.retained.NewsletterSubscribeSheetRetainedObjectGraph;

public interface SubscribeSheetObjectGraph extends StateProvider6, GraphModule2, GraphScope, AbwComponent, NewsletterSubscribeSheetRetainedObjectGraph {
}
