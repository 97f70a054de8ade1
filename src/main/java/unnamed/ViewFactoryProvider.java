/*
 * Dagger factory class whose static method yields a Mapper2 over Context and ViewGroup; it
 * declares no instance members.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ViewFactoryProvider implements Factory<Mapper2<Context, ViewGroup>> {
    public static Mapper2<Context, ViewGroup> provideViewFactory() {
        // Supplies the view factory from ViewFactories2, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewFactories2.create());
    }
}
