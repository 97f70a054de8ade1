/*
 * Derives the peek component from intent args by calling retainedArgsFromIntent on the bindings
 * defaults, passing a fresh proxy of ActivityRetainedBindings.
 */
package unnamed;

import com.twitter.aeromod.topics.peek.di.retained.TopicPeekActivityRetainedObjectGraph;

public final class TopicPeekProvider {

    public static ip30 providePeekComponent(IntentArgs2 args) {
        return TopicPeekActivityRetainedObjectGraph.ActivityRetainedBindings.defaults.retainedArgsFromIntent(ProxyFactory.createProxy(TopicPeekActivityRetainedObjectGraph.ActivityRetainedBindings.class), args);
    }
}
