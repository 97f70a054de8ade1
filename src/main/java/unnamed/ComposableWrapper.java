/*
 * Function object that keeps a composable body and a changed mask, and renders that body with the
 * composer it is given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Re-invokes the wrapped composable with updated changed flags.
public final class ComposableWrapper extends Lambda implements Function2 {
    public final Function2<ComposeContext, Integer, Unit> content;
    public final int flags;

    public ComposableWrapper(final int i, final Function2 content) {
        super(2);
        this.content = content;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ComposeContext composer = (ComposeContext) o;
        ((Number) o2).intValue();
        // Bit 0 is forced on before the mask is normalized by ChangedFlags.update; for example,
        // stored flags 6 become 7 before the update.
        int changed = ChangedFlags.update(this.flags | 1);
        WrappedComposables.render(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
