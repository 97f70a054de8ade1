/*
 * Supplies a Mapper2 from Context to ViewGroup, taken from ViewFactories2, with Dagger's null
 * check on the result.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import dagger.internal.Preconditions;

public final class ViewGroupFactoryProvider implements Provider3<Mapper2<Context, ViewGroup>> {
    public static Mapper2<Context, ViewGroup> create() {
        return Preconditions.checkNotNullFromProvides(ViewFactories2.contextToViewFactory2());
    }
}
