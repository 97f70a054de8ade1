/*
 * Callback that copies a toggle state's enabled value into flag 13 of the controller's flags, then
 * returns whatever ReplyToggleController.applyState produces.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyToggleHandler extends Lambda implements Function1 {
    public final ReplyToggleController controller;

    public ReplyToggleHandler(ReplyToggleController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        ReplyToggleState state = (ReplyToggleState) obj;
        Intrinsics.checkNotNullParameter(state, "it");
        ReplyToggleController controller = this.controller;
        // The flag is updated before applyState runs, so applyState sees the new value.
        if (state.isEnabled()) {
            controller.flags.set(13);
        } else {
            controller.flags.clear(13);
        }
        return ReplyToggleController.applyState(controller, state);
    }
}
