/*
 * Builds the object graph from the factory bound to the given context.
 */
package unnamed;

import android.content.Context;

public final class ObjectGraphAccessor
{
    public static ObjectGraph getObjectGraph(final Context context) {
        return ObjectGraphFactory.from(context).build();
    }
}
