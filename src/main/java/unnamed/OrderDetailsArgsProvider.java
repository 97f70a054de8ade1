/*
 * Reads OrderDetailsArgs from the intent arguments. It calls the ArgsProvider default
 * implementation on a proxy of the ArgsProvider interface created by ProxyFactory.
 */
package unnamed;

import com.twitter.creator.impl.settings.details.order.OrderDetailsArgs;
import com.twitter.creator.impl.settings.details.order.di.OrderDetailsRetainedObjectGraph;

public final class OrderDetailsArgsProvider {
    public static OrderDetailsArgs provideArgs(IntentArgs2 intentArgs) {
        return OrderDetailsRetainedObjectGraph.ArgsProvider.DefaultImpls.provideArgs(ProxyFactory.createProxy(OrderDetailsRetainedObjectGraph.ArgsProvider.class), intentArgs);
    }
}
