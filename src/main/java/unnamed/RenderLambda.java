/*
 * A two-argument function that renders content for the given compose state with its stored flags,
 * lowest bit set, passed through ComposeFlags.update, and returns the unit value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RenderLambda extends Lambda implements Function2 {
    public final int flags;

    public RenderLambda(int i) {
        super(2);
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeState state = (ComposeState) obj;
        ((Number) obj2).intValue();
        // Example: stored flags 4 become 5 before update.
        RenderContent.render(state, ComposeFlags.update(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
