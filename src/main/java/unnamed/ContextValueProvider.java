/*
 * Static factory that returns ContextValues.provide for both arguments and fails through Dagger's
 * checkNotNull on a null result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextValueProvider implements Provider3<Object> {

  public static Object create(Context value, ToolbarHost value2) {
    return Preconditions.checkNotNull(ContextValues.provide(value, value2));
  }
}
