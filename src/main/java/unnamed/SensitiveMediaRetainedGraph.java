package unnamed;

import com.twitter.app.sensitivemedia.SensitiveMediaActivityRetainedObjectGraph;

/**
 * Retained object graph for the sensitive media activity.
 */
public interface SensitiveMediaRetainedGraph
        extends StateProvider6, GraphModule2, GraphScope,
        AbwComponent, SensitiveMediaActivityRetainedObjectGraph {
}
