/*
 * Kotlin two-argument function that ignores both of its arguments, runs the wrapped ClickAction,
 * and returns true on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ActionClickHandler extends Lambda implements Function2 {

    public final ClickAction action;

    public ActionClickHandler(ClickAction action) {
        super(2);
        this.action = action;
    }

    @Override
    public final Object invoke(Object view, Object position) {
        this.action.run();
        return Boolean.TRUE;
    }
}
