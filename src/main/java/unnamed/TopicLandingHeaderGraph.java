package unnamed;

import com.twitter.subsystems.interests.ui.topics.di.TopicLandingHeaderItemObjectGraph;

/**
 * Object graph for the topic landing header item
 */
public interface TopicLandingHeaderGraph extends TopicLandingHeaderItemObjectGraph, ItemStateProvider {
}
