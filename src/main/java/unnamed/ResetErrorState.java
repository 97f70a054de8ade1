/*
 * One-argument function that ignores the state it receives. It returns a new ClipViewState in the
 * ERROR card state, copied from a freshly built default state.
 */
package unnamed;

import com.twitter.rooms.cards.view.clips.ClipViewState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Replaces the state with a fresh one in the error state.
 */
public final class ResetErrorState extends Lambda implements Function1 {
    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final ResetErrorState INSTANCE = new ResetErrorState();

    public ResetErrorState() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        ClipViewState state2 = (ClipViewState) state;
        // Starting from a new state rather than the incoming one means no earlier field values
        // carry into the error state.
        ClipViewState fresh = new ClipViewState(0);
        return ClipViewState.copy(fresh, CardState.ERROR, null, null, null, null, false, false, 0L, null, null, 0L, null, null, null, false, false, 0, 0, 0, false, false, null, false, null, null, null, null, false, 0L, null, 1073741822);
    }
}
