/*
 * Provides the toolbar proxy built from a context and a toolbar host, with Dagger's null check
 * applied to the result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ProxyProvider implements Provider3<Object> {
   public static Object provideProxy(Context context, ToolbarHost toolbarHost) {
      return Preconditions.checkNotNullFromProvides(ToolbarProxyModule.provideProxy(context, toolbarHost));
   }
}
