/*
 * Object graph combining the topic facepile item graph with KeySetProvider.
 */
package unnamed;

import com.twitter.subsystems.interests.ui.topics.di.TopicLandingFacepileItemObjectGraph;

public interface TopicFacepileGraph extends TopicLandingFacepileItemObjectGraph, KeySetProvider {
}
