/*
 * Turns intent args into StatusContentViewArgs through the status retained module's binding, which
 * it calls with a ProxyFactory proxy of that module.
 */
package unnamed;

import com.twitter.creator.impl.status.StatusContentViewArgs;
import com.twitter.creator.impl.status.di.StatusRetainedObjectGraph;

public final class StatusContentArgsProvider {
   public static StatusContentViewArgs create(IntentArgs2 args) {
      return StatusRetainedObjectGraph.Module.Bindings.createViewArgs(
         ProxyFactory.createProxy(StatusRetainedObjectGraph.Module.class), args
      );
   }
}
