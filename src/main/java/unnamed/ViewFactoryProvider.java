package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewFactoryProvider implements qag<Mapper2<Context, ViewGroup>> {
    public static Mapper2<Context, ViewGroup> provideViewFactory() {
        // Supplies the view factory from ViewFactories2, passed through zss.d.
        return zss.d(ViewFactories2.create());
    }
}
