/*
 * Stateless singleton factory that wraps the Context it looks up in the given resolver in a new
 * ContextComponent.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider6 implements Factory3 {

    public static final ContextProvider6 INSTANCE = new ContextProvider6();

    private ContextProvider6() {
    }

    @Override
    public final Object create(ComponentResolver viewGraph) {
        return new ContextComponent(viewGraph.get(Context.class));
    }
}
