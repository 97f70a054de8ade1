/*
 * Exposes the tweet translation object graph under a local interface name, adding nothing.
 */
package unnamed;

import com.twitter.translation.di.TweetTranslationObjectGraph;

public interface TweetTranslationGraph extends TweetTranslationObjectGraph {
}
