/*
 * Wraps the given Context in a new ContextComponents.Factory through one static method.
 */
package unnamed;

import android.content.Context;

public final class ContextFactoryProvider implements Provider3<ContextComponents.Factory> {
  public static ContextComponents.Factory createFactory(Context context) {
    return new ContextComponents.Factory(context);
  }
}
