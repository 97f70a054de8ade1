/*
 * Combines several graph and component interfaces into one conversation graph type and declares no
 * members of its own.
 */
package unnamed;

import com.twitter.app.dm.conversation.ConversationRetainedObjectGraph;

public interface ConversationGraph extends UiComponent, ActivityGraph, FragmentGraph, ArgsComponent, ConversationRetainedObjectGraph, ConfigProvider11, Feature, ResultComponent {
}
