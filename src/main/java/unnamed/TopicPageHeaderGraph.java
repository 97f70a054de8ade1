/*
 * Combines the topic header object graph and its header component into one interface for
 * injection.
 */
package unnamed;

import com.twitter.aeromod.unifiedlanding.topic.plugin.implementation.header.di.TopicPageHeaderObjectGraph;

public interface TopicPageHeaderGraph extends TopicPageHeaderObjectGraph,
        TopicPageHeaderObjectGraph.TopicHeaderComponent { }
