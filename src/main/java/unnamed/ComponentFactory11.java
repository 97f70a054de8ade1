/*
 * Creates a ClickListenerProvider by passing a proxy of ClickListenerGraph and all the given
 * dependencies to the graph companion's create method.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class ComponentFactory11 {
	public static ClickListenerProvider create(Context context, androidx.fragment.app.FragmentManager fragmentHost, ActivityHost host, RequestDispatcher requestDispatcher, UserIdentifier userIdentifier, BoundedQueue boundedQueue, Navigator<?> navigator, ScribeAssociation2 scribeAssociation, ChannelSource channelSource, ValueSink<TriggerEvent> valueSink) {
		return ClickListenerGraph.Companion.create(ProxyFactory.createProxy(ClickListenerGraph.class), context, fragmentHost, host, requestDispatcher, userIdentifier, boundedQueue, navigator, scribeAssociation, channelSource, valueSink);
	}

}
